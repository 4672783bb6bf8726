/*
 * Exercises the app's Room DAOs against the shared database from PlusClub. Small helpers build
 * models with the fields the queries filter on, such as category, creation time, validity and
 * dates relative to NOW. Each test writes them and reads them back through the app's queries, all
 * inside TestDatabase.offMainThread. The tests check which rows each query returns and in what
 * order, and that stored objects keep their nested fields. The last test calls every DAO method
 * the app uses against the version 5 schema.
 */
package com.melvitra.kelag.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.local.EventLocalDataSource;
import com.melvitra.kelag.network.models.Address;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Membership;
import com.melvitra.kelag.network.models.News;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.SearchTerm;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PlusclubDatabaseTest {

    /**
     * NOW is taken once when the class loads, so dates built from it stay fixed for every test.
     * Some queries are instead passed a later System.currentTimeMillis().
     */
    private static final long NOW = System.currentTimeMillis();
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000. The L makes the result a long, so
     * sums like NOW + 9 * DAY are computed in long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private PlusclubDatabase db;

    @Before
    public void setUp() {
        // Tests use the application's own database instance rather than building their own.
        db = PlusClub.get().db();
    }

    /**
     * Builds a voucher valid until one day after NOW. createUniqueId runs after id and voucherCode
     * are set; for id 3 and code C3 it yields "3;C3", as asserted below.
     */
    private static Voucher voucher(int id, String category, long created) {
        Voucher v = new Voucher();
        v.id = id;
        v.voucherCode = "C" + id;
        v.createUniqueId();
        v.name = "Voucher " + id;
        v.voucherCategories = Collections.singletonList(category);
        // Only the order of created matters to the newest-first queries, so the small values 1 to
        // 5 are enough.
        v.createdLong = created;
        v.validToInLong = NOW + DAY;
        return v;
    }

    /**
     * Keeps the result order so that tests can assert ordering and not just membership.
     */
    private static List<Integer> ids(List<Voucher> vouchers) {
        List<Integer> ids = new ArrayList<>();
        for (Voucher v : vouchers) {
            ids.add(v.id);
        }
        return ids;
    }

    @Test
    public void vouchersOfACategoryComeBackNewestFirst() throws Exception {
        // The expired and redeemed Restaurant vouchers are the newest (created 4 and 5), yet they
        // must be left out, which shows both filters apply.
        Voucher expired = voucher(4, "Restaurant", 4);
        expired.validToInLong = NOW - DAY;
        Voucher redeemed = voucher(5, "Restaurant", 5);
        redeemed.isRedeemedVoucher = true;
        TestDatabase.offMainThread(() -> {
            db.voucherDao().insertListOfVouchers(Arrays.asList(voucher(1, "Restaurant", 1),
                    voucher(2, "Sport", 2), voucher(3, "Restaurant", 3), expired, redeemed));

            // The category pattern is lower case while the stored category is "Restaurant", so the
            // match must ignore case. The second pattern "%%" matches any string.
            List<Voucher> found = db.voucherDao().searchVoucherByCategoryByCreated("%restaurant%",
                    "%%", new ArrayList<>(), 20, System.currentTimeMillis(), "");

            // Restaurant vouchers 1 and 3 are valid and unredeemed. Created 3 sorts before created
            // 1, giving newest first. Sport voucher 2 is excluded by its category.
            assertEquals(Arrays.asList(3, 1), ids(found));
            // The category list round-trips through storage as the same one-element list.
            assertEquals(Collections.singletonList("Restaurant"), found.get(0).voucherCategories);
            assertEquals("3;C3", found.get(0).uniqueId);
        });
    }

    @Test
    public void favouritesAndRedeemedVouchersComeBackFromTheirQueries() throws Exception {
        Voucher favourite = voucher(1, "Sport", 1);
        Voucher redeemed = voucher(2, "Sport", 2);
        redeemed.isRedeemedVoucher = true;
        TestDatabase.offMainThread(() -> {
            db.voucherDao().insertListOfVouchers(Arrays.asList(favourite, redeemed, voucher(3, "Sport", 3)));
            // The favourite flag is set after the insert and saved with updateVoucher, so the
            // queries below also check that an update reaches the stored row.
            favourite.isFavorite = true;
            db.voucherDao().updateVoucher(favourite);

            assertEquals(Collections.singletonList(1), ids(db.voucherDao().getFavorites()));
            assertTrue(db.voucherDao().isVoucherFavorite(1));
            // Only voucher 2 is redeemed; favourite voucher 1 and plain voucher 3 stay out of this
            // query.
            assertEquals(Collections.singletonList(2), ids(db.voucherDao().getAllRedeemedVouchers()));
            // Finds voucher 2 by the code C2 that the helper built from its id.
            assertEquals(Integer.valueOf(2), db.voucherDao().getRedeemedVoucherByCode("C2").id);
        });
    }

    /**
     * Builds an event from an id, start and end. address is written without being created, so a
     * new Event already holds one. createIdentifier runs after eventId is set.
     */
    private static Event event(int id, long start, long end) {
        Event e = new Event();
        e.eventId = id;
        e.startDate = start;
        e.endDate = end;
        e.address.city = "Villach";
        e.createIdentifier();
        return e;
    }

    @Test
    public void eventsInADateRangeAreThoseWithinIt() throws Exception {
        TestDatabase.offMainThread(() -> {
            // Event 1 lies wholly between NOW and NOW + 3 days. Event 2 starts a day before NOW
            // and event 3 ends 9 days out, so each crosses one bound.
            db.eventDao().insertEventList(Arrays.asList(event(1, NOW + DAY, NOW + 2 * DAY),
                    event(2, NOW - DAY, NOW + DAY), event(3, NOW + DAY, NOW + 9 * DAY)));

            List<Event> found = db.eventDao().getEventsInRange(NOW, NOW + 3 * DAY);

            // Only event 1 comes back, so an event must start and end inside the range;
            // overlapping it is not enough.
            assertEquals(1, found.size());
            assertEquals(Integer.valueOf(1), found.get(0).eventId);
            // Reading the city back shows that the nested address is stored with the event.
            assertEquals("Villach", found.get(0).address.city);
        });
    }

    @Test
    public void eventSearchFindsEveryMatchTitleMatchesFirst() throws Exception {
        Event stadtlauf = event(1, NOW + DAY, NOW + 2 * DAY);
        stadtlauf.name = "Stadtlauf";
        Event konzert = event(2, NOW + DAY, NOW + 2 * DAY);
        konzert.name = "Konzert";
        konzert.description = "Nach dem Lauf";
        Event almlauf = event(3, NOW + DAY, NOW + 2 * DAY);
        almlauf.name = "Almlauf";
        // Berglauf ended a day before NOW, so it must be dropped even though its name matches.
        Event past = event(4, NOW - 2 * DAY, NOW - DAY);
        past.name = "Berglauf";
        TestDatabase.offMainThread(() -> {
            db.eventDao().insertEventList(Arrays.asList(stadtlauf, konzert, almlauf, past));

            List<String> names = new ArrayList<>();
            for (Event e : db.eventDao().searchEvent("%lauf%", NOW)) {
                names.add(e.name);
            }

            // Title matches come first: Almlauf precedes Stadtlauf despite its higher id and equal
            // dates, which is consistent with name order. Konzert, matching only in its
            // description, comes last.
            assertEquals(Arrays.asList("Almlauf", "Stadtlauf", "Konzert"), names);
        });
    }

    @Test
    public void eventsOfAVoucherAreThoseLinkedToItsId() throws Exception {
        Event own = event(1, NOW + DAY, NOW + 2 * DAY);
        own.voucherIds = Arrays.asList(7, 12);
        Event other = event(2, NOW + DAY, NOW + 2 * DAY);
        // Ids 112 and 120 both contain the digits 12, so finding only the first event for voucher
        // 12 shows the lookup matches whole ids, not substrings.
        other.voucherIds = Arrays.asList(112, 120);
        // found is read after offMainThread returns. This relies on the callback having run inside
        // the submitted task.
        List<Event> found = new ArrayList<>();
        TestDatabase.offMainThread(() -> {
            db.eventDao().insertEventList(Arrays.asList(own, other));
            new EventLocalDataSource().getEventsForVoucher(12, new EventDataSource.GetEventsCallback() {
                @Override
                public void onEventsLoaded(List<Event> events) {
                    found.addAll(events);
                }

                @Override
                public void onDataNotAvailable(int status) {
                }
            });
        });
        assertEquals(1, found.size());
        assertEquals(Integer.valueOf(1), found.get(0).eventId);
    }

    /**
     * Builds news with a given id and read flag; the topic is derived from the id.
     */
    private static News news(int id, boolean read) {
        News n = new News();
        n.id = id;
        n.topic = "Topic " + id;
        n.isRead = read;
        return n;
    }

    @Test
    public void unreadNewsCountFollowsReadingAndDeleting() throws Exception {
        TestDatabase.offMainThread(() -> {
            NewsDao dao = db.newsDao();
            dao.insertNews(Arrays.asList(news(1, false), news(2, false), news(3, true)));
            // Two of the three news items start unread.
            assertEquals(2, dao.getUnreadNews().size());

            News first = dao.getNewsById(1);
            first.isRead = true;
            // Writing id 1 back with insertNews replaces the existing row: the unread count drops
            // to 1, and the total later stays at 2 after one delete.
            dao.insertNews(first);
            assertEquals(1, dao.getUnreadNews().size());

            // Deletion uses a new News with id 2, not the stored object, so rows are matched by
            // id.
            dao.deleteNewsList(Collections.singletonList(news(2, false)));
            assertEquals(0, dao.getUnreadNews().size());
            // News 1 and 3 remain, and both are now read.
            assertEquals(2, dao.getAllNews().size());
            assertNull(dao.getNewsById(2));
        });
    }

    @Test
    public void storedProfileKeepsItsFieldsAndIsTheOnlyOne() throws Exception {
        Profile profile = new Profile();
        profile.email = "anna@example.com";
        profile.firstName = "Anna";
        profile.lastName = "Huber";
        profile.customerNumber = "12345";
        profile.expires = "2030-01-31";
        profile.totalSavingsAmount = 12.5f;
        profile.amountRedeemedVouchers = 3;
        profile.availableJokers = 2;
        profile.address = new Address();
        profile.address.street = "Hauptplatz";
        profile.address.city = "Klagenfurt";
        profile.address.latitude = 46.6;
        profile.membership = new Membership();
        profile.membership.accountType = Membership.MEMBER_CUSTOMER;
        TestDatabase.offMainThread(() -> {
            ProfileDao dao = db.profileDao();
            assertNull(dao.getProfile());
            dao.insertProfile(profile);

            Profile stored = dao.getProfile();
            assertEquals("anna@example.com", stored.email);
            // getFullName joins the first and last name with a single space.
            assertEquals("Anna Huber", stored.getFullName());
            assertEquals("12345", stored.customerNumber);
            assertEquals("2030-01-31", stored.expires);
            assertEquals(12.5f, stored.totalSavingsAmount, 0f);
            assertEquals(Integer.valueOf(3), stored.amountRedeemedVouchers);
            assertEquals(Integer.valueOf(2), stored.availableJokers);
            // getAddress joins street and city with " , ", giving "Hauptplatz , Klagenfurt".
            assertEquals("Hauptplatz , Klagenfurt", stored.address.getAddress());
            assertEquals(Double.valueOf(46.6), stored.address.latitude);
            // longitude was never set, and the boxed Double comes back null rather than 0.
            assertNull(stored.address.longitude);
            assertEquals(Membership.MEMBER_CUSTOMER, stored.membership.accountType);
            // A profile stored without a rating status reads back as NONE.
            assertEquals(Profile.RatingStatus.NONE, stored.ratingStatus);

            stored.ratingStatus = Profile.RatingStatus.SHOW_POPUP;
            // Inserting the read-back profile again stores the changed rating status in place of
            // the old one.
            dao.insertProfile(stored);
            assertEquals(Profile.RatingStatus.SHOW_POPUP, dao.getProfile().ratingStatus);

            Profile other = new Profile();
            other.email = "ben@example.com";
            // After a profile with another email is inserted, getProfile returns it. Its address
            // and membership were never set, so they read back as null.
            dao.insertProfile(other);
            stored = dao.getProfile();
            assertEquals("ben@example.com", stored.email);
            assertNull(stored.address);
            assertNull(stored.membership);

            dao.deleteAll();
            assertNull(dao.getProfile());
        });
    }

    /**
     * Runs each DAO method that the app calls, with stored rows to map, against the version 5
     * schema: a column or table its SQL names and the schema lacks makes it throw.
     */
    @Test
    public void everyDaoMethodTheAppCallsRuns() throws Exception {
        // now is taken at test time and passed as the current time to the queries, while the
        // fixtures are dated from NOW.
        long now = System.currentTimeMillis();
        Voucher v = voucher(1, "Sport", 1);
        v.branchImportIds = Collections.singletonList(7);
        Event e = event(1, NOW + DAY, NOW + 2 * DAY);
        e.voucherIds = Collections.singletonList(1);
        Branch b = new Branch();
        b.id = 7;
        Contest c = new Contest();
        c.id = 1;
        c.name = "Contest";
        State s = new State();
        s.id = 10;
        s.name = "Kärnten";
        SearchTerm t = new SearchTerm();
        t.searchTerms = Collections.singletonList("ski");
        TestDatabase.offMainThread(() -> {
            VoucherDao vd = db.voucherDao();
            vd.insertVoucher(v);
            vd.insertListOfVouchers(Collections.singletonList(voucher(2, "Sport", 2)));
            vd.updateVoucher(v);
            // Only voucher 1 has branch import ids, so the set holds just 7.
            assertEquals(Collections.singleton(7), vd.getAllBranchImportIds());
            // Calls whose results go unchecked are here only to show that their SQL runs and that
            // rows map without throwing.
            vd.getFavorites();
            vd.getTopVoucher();
            vd.getAllRedeemedVouchers();
            vd.getVouchersByBranchImportId("%7%", now);
            vd.getVouchersByDistance(46.6, 13.8, 20);
            vd.getDataWithoutLocation(now);
            vd.getDataByLocation(46.6, 13.8, now, 20);
            vd.getVoucherByCode("C1");
            vd.getRedeemedVoucherByCode("C1");
            assertEquals("Voucher 1", vd.getVoucherById(1).name);
            vd.isVoucherFavorite(1);
            // An empty id list is passed to the category searches that take one.
            List<Integer> none = new ArrayList<>();
            vd.searchAllVouchersByCreated("%v%", 20, now, "1");
            vd.searchGiftsAndGiveawaysByCreated("%v%", 20, now, "1");
            vd.searchGiftsAndGiveawaysWithStateByRelevance("%v%", "%k%", now, "1");
            vd.searchGiftsAndgiveawaysWithStateByCreated("%v%", "%k%", now, "1");
            vd.searchVoucherByCategoryByExpire("%sport%", "%v%", none, 20, now, "1");
            vd.searchVoucherByCategoryWithGiftsByCreated("%sport%", "%v%", none, 20, now, "1");
            vd.searchVoucherByCategoryWithStateByCreated("%sport%", "%v%", "%k%", now, "1");
            vd.searchVoucherByCategoryWithGiftsAndWithStateByCreated("%sport%", "%v%", "%k%", now, "1");
            vd.searchVoucherByRelevance("%sport%", "%v%", now, "1");
            vd.searchVoucherByRelevanceWithGifts("%sport%", "%v%", now, "1");
            vd.searchVoucherByRelevanceWithGiftsAndGiveaways("%v%", now, "1");
            vd.searchVoucherByRelevanceWithState("%sport%", "%v%", "%k%", now, "1");
            vd.searchVoucherByRelevanceWithStateAndGifts("%sport%", "%v%", "%k%", now, "1");
            // A one-element id list is passed here instead.
            vd.searchVoucherByTitleRelevance("%sport%", "%v%", Collections.singletonList(2), 20, now, "1");
            vd.searchVoucherByTitleRelevanceWithState("%sport%", "%v%", "%k%", now, "1");
            vd.deleteListOfVouchers(Collections.singletonList(v));
            vd.deleteAll();

            EventDao ed = db.eventDao();
            ed.insertEvent(e);
            // A second event runs from NOW to one day later, so time-based queries have a current
            // row to map.
            ed.insertEventList(Collections.singletonList(event(2, NOW, NOW + DAY)));
            ed.getAllEvents();
            ed.eventsForVoucher("%1%", now);
            ed.getTopEvents(now);
            ed.getEventsInRangeWithState(now, now + 3 * DAY, "%k%");
            ed.eventById(1);
            ed.eventById(1, now);
            ed.searchEvent("%v%", now);
            ed.deleteEventList(Collections.singletonList(e));
            ed.deleteAll();

            db.branchDao().insertBranch(b);
            // Import id 0 matches no stored branch, so this checks that the query runs on a list
            // argument.
            db.branchDao().getBranchesByImportId(Collections.singletonList(0));
            db.branchDao().getBranchById(7);
            db.branchDao().deleteAll();
            db.contestDao().insertContest(c);
            db.contestDao().insertContest(Collections.singletonList(c));
            db.contestDao().getValidContests(now);
            db.contestDao().searchValidContests("%c%", now);
            db.contestDao().deleteContestList(Collections.singletonList(c));
            db.contestDao().deleteAll();
            db.stateDao().insertState(s);
            // The state name with an umlaut round-trips unchanged.
            assertEquals("Kärnten", db.stateDao().getAllStates().get(0).name);
            db.searchTermDao().insertSearchTerm(t);
            // The search terms list reads back equal to the one stored.
            assertEquals(t.searchTerms, db.searchTermDao().getSearchTerms().get(0).searchTerms);
            db.searchTermDao().deleteAll();
            db.newsDao().deleteAll();
        });
    }
}
