/*
 * Shows the details of one redeemed voucher as the lower part of a summary, and lets the user copy
 * its code or share it. newInstance stores the voucher and three display strings in the arguments;
 * onCreate reads them back, onCreateView inflates and binds the layout, and onViewCreated calls
 * showData. showData fills each row from those values and shows or hides it. For top skipass
 * vouchers it also starts a profile request whose callback fills the customer rows, and it keeps
 * the returned Future so that a later request or onDestroy can cancel it. The share action builds
 * its intent on a background thread.
 */
package com.melvitra.kelag.fragments.redeem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.profile.GetProfile;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.ClipboardUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.TypeUtil;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;

public class SummaryBottomFragment extends Fragment {
    private final static String TAG = "SummaryBottomFragment";

    @BindView(R.id.summary_container_name)
    View containerName;
    @BindView(R.id.summary_name)
    TextView name;
    @BindView(R.id.summary_container_location)
    View containerLocation;
    @BindView(R.id.summary_location)
    TextView location;
    @BindView(R.id.summary_container_event)
    View containerEvent;
    @BindView(R.id.summary_event)
    TextView event;
    @BindView(R.id.summary_joker)
    TextView joker;
    @BindView(R.id.summary_container_joker)
    View containerJoker;
    @BindView(R.id.summary_container_date)
    View containerDate;
    @BindView(R.id.summary_date)
    TextView date;
    @BindView(R.id.summary_redeemed_date_time)
    TextView redeemDateTime;
    @BindView(R.id.summary_container_code)
    View containerCode;
    @BindView(R.id.summary_code)
    TextView code;
    @BindView(R.id.summary_barcode)
    ImageView barcode;
    @BindView(R.id.summary_container_mail)
    View containerMail;
    @BindView(R.id.summary_mail)
    TextView mail;
    @BindView(R.id.summary_container_customer)
    View containerCustomer;
    @BindView(R.id.summary_customer)
    TextView customer;
    @BindView(R.id.summary_container_address)
    View containerAddress;
    @BindView(R.id.summary_address)
    TextView address;
    @BindView(R.id.summary_container_description)
    View containerDescription;
    @BindView(R.id.summary_description)
    TextView description;
    @BindView(R.id.space_customer_voucher)
    View spaceCustomerVoucher;

    /**
     * Pending profile request from showData, or null until a top skipass voucher has been shown.
     */
    private Future getProfile = null;

    /**
     * Read from the arguments in onCreate; showData hides the matching row when a value is null or
     * empty.
     */
    String eventName;
    String locationText;
    String dateText;

    Voucher voucher;

    /**
     * Values are put into the arguments, so a fragment that is rebuilt after a turn or a restored
     * process reads them again in onCreate. voucher must be non-null, because showData reads it
     * without a check.
     */
    public static SummaryBottomFragment newInstance(Voucher voucher, String eventName, String location, String date) {
        SummaryBottomFragment fragment = new SummaryBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("voucher", voucher);
        args.putString("eventName", eventName);
        args.putString("location", location);
        args.putString("date", date);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment, so all state must
     * come through the arguments set by newInstance.
     */
    public SummaryBottomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; getArguments returns null for a fragment built
        // any other way.
        Bundle args = getArguments();
        voucher = (Voucher) args.getSerializable("voucher");
        eventName = args.getString("eventName");
        locationText = args.getString("location");
        dateText = args.getString("date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_info_bottom, container, false);

        // Binding has to finish before onViewCreated runs showData, because showData writes to
        // every bound field.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showData();
    }

    private void showData() {
        // Location and date rows are only ever hidden here, so when text is present their
        // visibility is whatever the layout gives them.
        if(!TextUtils.isEmpty(locationText)) {
            location.setText(locationText);
        } else {
            containerLocation.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(eventName)) {
            event.setText(eventName);
            containerEvent.setVisibility(View.VISIBLE);
        } else {
            containerEvent.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(dateText)) {
            date.setText(dateText);
        } else {
            containerDate.setVisibility(View.GONE);
        }
        // Without a redeemed value the row keeps its layout text; with one, the date part and the
        // hours-and-minutes part are joined by a comma.
        if(!TextUtils.isEmpty(voucher.redeemed)) {
            String date = DateUtil.getDate(voucher.redeemed);
            String time = DateUtil.getTimeInHoursAndMinutes(voucher.redeemed);

            redeemDateTime.setText(date + ", " + time);
        }

        // The joker row is shown only for joker-type vouchers that are not top skipass; the count
        // comes from stored settings, not from the voucher.
        if (TypeUtil.isJoker(voucher.voucherType) && !voucher.isTopSkipass) {
            containerJoker.setVisibility(View.VISIBLE);
            int jokerLeft = Settings.getJokerCount(getContext());
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.redeem_voucher_jokers_left_part_1)).append(" ");

            // from and to mark the number plus " Joker" for colouring. For example, if part 1 plus
            // its space is 9 characters and the count is 3, then from is 9 and to is 16, so only
            // "3 Joker" turns green.
            int from = sb.toString().length();
            sb.append(jokerLeft).append(" Joker");
            int to = sb.toString().length();


            sb.append(" ").append(getString(R.string.redeem_voucher_jokers_left_part_2));

            SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kelag_ci_green)), from, to, 0);

            joker.setText(ssb);
        } else {
            containerJoker.setVisibility(View.GONE);
        }
        // This first choice for the code row is not final. The onlineShop, manualVoucherCode and
        // onlineShopUrl checks below run later and can change both its visibility and its text.
        if (!TextUtils.isEmpty(voucher.voucherCode)) {
            containerCode.setVisibility(View.VISIBLE);
            code.setText(voucher.voucherCode);
        } else {
            containerCode.setVisibility(View.GONE);
        }
        // Load barcode from URL
        if (!TextUtils.isEmpty(voucher.barcodeUrl)) {
            //To create barcode using barcodeUrl
            barcode.setVisibility(View.VISIBLE);
            // Because of fit, Picasso waits until the barcode view has a size before it loads;
            // centerInside keeps the whole barcode inside the view.
            Picasso.get()
                    .load(voucher.barcodeUrl)
                    .centerInside()
                    .fit()
                    .into(barcode);

            // An analytics screen event is logged each time a barcode is shown.
            PlusClub.analytics().screen(getActivity(), "barcode");
        } else {
            barcode.setVisibility(View.GONE);
        }

        if(voucher.isTopSkipass) {
            containerMail.setVisibility(View.VISIBLE);
            containerCustomer.setVisibility(View.VISIBLE);
            containerAddress.setVisibility(View.VISIBLE);
            containerName.setVisibility(View.VISIBLE);
            spaceCustomerVoucher.setVisibility(View.VISIBLE);

            // An earlier request is cancelled with interruption, so that only the latest request
            // goes on to fill the customer rows.
            if (getProfile != null) {
                getProfile.cancel(true);
            }

            GetProfile.RequestValues requestValues = new GetProfile.RequestValues();
            requestValues.username = Settings.getUsername(PlusClub.get());
            requestValues.pin = Settings.getPin(PlusClub.get());
            requestValues.sync = false;

            getProfile = UseCaseHandler.getInstance().execute(new GetProfile(PlusClub.get().userDataSource()), requestValues, new UseCase.UseCaseCallback<GetProfile.ResponseValues>() {
                @Override
                public void onSuccess(GetProfile.ResponseValues response) {
                    Profile profile = response.profile;

                    // If the profile is null, the customer rows stay visible with their layout
                    // text.
                    if (profile != null) {
                        mail.setText(profile.email);
                        name.setText(profile.getFullName());
                        customer.setText(profile.customerNumber);
                        address.setText(profile.address.getAddress());
                    }
                }

                @Override
                public void onError(GetProfile.ResponseValues response) {
                    // On failure only a verbose log is written; the rows keep their layout text.
                    Log.v(TAG, "[getProfile] loading profile failed.");
                }
            });
        } else {
            containerMail.setVisibility(View.GONE);
            containerCustomer.setVisibility(View.GONE);
            containerAddress.setVisibility(View.GONE);
            containerName.setVisibility(View.GONE);
            spaceCustomerVoucher.setVisibility(View.GONE);
        }

        // The description row starts hidden on every pass and is shown below only when there is a
        // manual description.
        containerDescription.setVisibility(View.GONE);

        // An online shop voucher always hides the code row, even if voucherCode showed it above.
        // Otherwise a manual code replaces the shown text; for example, onlineShop false,
        // voucherCode empty and manualVoucherCode set give a visible row with the manual code.
        if(voucher.onlineShop) {
            containerCode.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(voucher.manualVoucherCode)) {
            containerCode.setVisibility(View.VISIBLE);
            code.setText(voucher.manualVoucherCode);
        }

        if (!TextUtils.isEmpty(voucher.manualVoucherCodeDescription)) {
            containerDescription.setVisibility(View.VISIBLE);
            description.setText(HtmlTextUtil.getHtmlAsString(voucher.manualVoucherCodeDescription));
            // Makes links in the HTML description respond to taps.
            description.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // This runs last. For a voucher that is not an online shop voucher but has an
        // onlineShopUrl, the row shows voucherCode again, even if a manual code was set just
        // above.
        if(!voucher.onlineShop && !TextUtils.isEmpty(voucher.onlineShopUrl)) {
            containerCode.setVisibility(View.VISIBLE);
            code.setText(voucher.voucherCode);
        }
    }

    @OnClick(R.id.summary_container_code)
    protected void onClickedCode(View view) {
        ClipboardUtil.copyToClipboard(getContext(), voucher.voucherCode);
    }

    @OnClick(R.id.summary_recommend)
    protected void onClickedRecommend(View view) {

        // Runs off the main thread because getBitmapFromUrl uses Picasso's blocking get(), which
        // Picasso rejects on the main thread. The context is taken here, as the fragment may be
        // detached before the thread is done.
        final Context context = getContext();
        Thread thread = new Thread() {
            @Override
            public void run() {

                // Nothing is shared unless the voucher's name and detail image URL are both
                // non-empty.
                if (voucher != null && voucher.name != null && voucher.imageDetailUrl != null && !voucher.name.isEmpty() && !voucher.imageDetailUrl.isEmpty()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        // Html.fromHtml removes markup from the voucher name for the plain share
                        // text; both store links come from string resources.
                        String shareBody = "Ich möchte Dir eine Info über den Gutschein von der Kelag-PlusClub-App schicken." +
                                "\n" + Html.fromHtml(voucher.name) + "" +
                                "\nMit diesem Gutschein kannst du " + voucher.savingsInEuro + "€ sparen."
                                +
                                "" +
                                "\nJetzt Gutschein-App downloaden - Kunde werden und die Vorteile genießen.\n" +
                                "" +
                                "\nAndroid Store: \n" + context.getString(R.string.playstore_url) + "" + "" +
                                "\n" +
                                "\nApple Store: \n" + context.getString(R.string.apple_url);

                        intent.putExtra(Intent.EXTRA_TEXT, shareBody);


                        // If the image download fails, the result is null and the text is shared
                        // with no attachment.
                        Bitmap bm = getBitmapFromUrl(voucher.imageDetailUrl);

                        if (bm != null) {
                            // The image is written to a fixed file in the cache directory, so each
                            // share replaces the last one. The FileProvider authority must match
                            // the provider declared for that path.
                            File path = new File(context.getCacheDir(), "plusclub");
                            path.mkdirs();
                            FileOutputStream out = null;


                            out = new FileOutputStream(path + "/image.jpg");

                            // JPEG at quality 100 keeps the shared image as close to the
                            // downloaded one as JPEG allows.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);

                            out.close();

                            File imagePath = new File(context.getCacheDir(), "plusclub");
                            File newFile = new File(imagePath, "image.jpg");
                            Uri contentUri = FileProvider.getUriForFile(context, "com.melvitra.kelag.fileprovider", newFile);

                            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        }

                        // The wildcard type lets apps that take text and apps that take images
                        // both appear in the chooser.
                        intent.setType("*/*");
                        context.startActivity(Intent.createChooser(intent, "Gutschein teilen mit..."));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        thread.start();
    }

    /**
     * Loads the bitmap synchronously with Picasso, so it must be called off the main thread. It
     * returns null on IOException, which lets the caller share text only.
     */
    private Bitmap getBitmapFromUrl(String url) {
        try {
            return Picasso.get()
                    .load(url)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending profile request, with interruption, before the fragment is
        // destroyed.
        if (getProfile != null) {
            getProfile.cancel(true);
        }
        super.onDestroy();
    }
}
