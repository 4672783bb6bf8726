/*
 * Stores one user authentication object in the app's private files directory. The mapper converts
 * the object to a JSON string tagged with the store's version, and that string is written as one
 * Java-serialized String. login and updateUserData both overwrite the file and cache the object in
 * memory. userData returns the cached object, or reads and maps the file when nothing is cached.
 * logout deletes the file and clears the cache, and any exception while reading also ends in
 * logout, so an unreadable file is removed rather than read again.
 */
package com.melvitra.support.authentication;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

final class UserAuthJsonStore<T extends UserAuthData> implements UserAuthentication<T> {

    private static final String TAG = "UserAuthJsonStore";

    private final Context context;

    private T userAuthData;

    /**
     * Passed to the mapper on every write and read, so the stored JSON and its parsing use the
     * same version.
     */
    private final double version;

    /**
     * A bare name inside the directory used by openFileInput, openFileOutput and getFilesDir, so
     * reads, writes and deletes all reach the same file.
     */
    private String userAuthDataFileName = "userAuthData.json";

    private final UserAuthMapper<T> userAuthMapper;

    UserAuthJsonStore(Context context, double version, UserAuthMapper<T> userAuthMapper) {
        this.context = context;
        this.version = version;
        this.userAuthMapper = userAuthMapper;
    }

    @Override
    public boolean login(T userAuthData) {
        return writeUserAuthObjectToFile(userAuthData);
    }

    @Override
    public boolean updateUserData(T userAuthData) {
        return writeUserAuthObjectToFile(userAuthData);
    }

    @Override
    public boolean logout(boolean flushSettings) {
        return deleteUserAuthObjectFile();
    }

    private boolean deleteUserAuthObjectFile() {
        try {
            File filesDir = context.getFilesDir();
            File file = new File(filesDir, userAuthDataFileName);
            // Files.deleteIfExists exists only from API 26. Its IOException is caught below and
            // returns false. On older devices a false result from File.delete, such as when the
            // file is absent, is only logged and the method still returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.deleteIfExists(file.toPath());
            } else {
                final boolean deleted = file.delete();
                Log.v(TAG, "[logout] user-file deleted " + deleted);
            }
            // The cache is cleared only when deletion raised no exception; after a failure the old
            // object stays cached.
            userAuthData = null;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "[deleteUserAuthObjectFile]", e);
            return false;
        }
    }

    @Override
    public boolean isLoggedIn() {
        userAuthData = userData();
        return userAuthData != null;
    }

    @Override
    public T userData() {
        // A cache hit skips file I/O, so once the object is loaded or written, later changes to
        // the file are not seen until logout clears the cache.
        if (userAuthData != null) {
            return userAuthData;
        }

        try (FileInputStream fis = context.openFileInput(userAuthDataFileName);) {
            try (ObjectInputStream ois = new ObjectInputStream(fis);) {
                Object payload = ois.readObject();
                // A payload that is not a String leaves the cache null and the file in place, so
                // the method returns null and the next call reads the file again.
                if (payload instanceof String) {
                    String json = (String) payload;
                    this.userAuthData = userAuthMapper.fromJson(version, json);
                    Log.v(TAG, "[user] loaded " + this.userAuthData);
                } else {
                    Log.w(TAG, "[user] deserialization problem.");
                }

            }
        } catch (FileNotFoundException ignored) {
            // There is no file yet, such as on first start; the logout call then only clears the
            // already-null cache.
            Log.d(TAG, "[user] no user found.");
            logout(false);
        } catch (InvalidClassException ignored) {
            // Thrown by ObjectInputStream when the stored stream does not match the class the
            // runtime now has.
            Log.d(TAG, "[user] can not migrate class from earlier login.");
            logout(false);
        } catch (Exception e) {
            Log.w(TAG, "[user]", e);
            logout(false);
        }

        return this.userAuthData;
    }

    private boolean writeUserAuthObjectToFile(T userAuthData) {

        // MODE_PRIVATE replaces any earlier file content. The stream contains an
        // ObjectOutputStream header around the string, so it is not plain JSON text and must be
        // read back with ObjectInputStream.
        try (FileOutputStream fos = context.openFileOutput(userAuthDataFileName, Context.MODE_PRIVATE);) {
            try (ObjectOutputStream os = new ObjectOutputStream(fos);) {
                String json = userAuthMapper.toJson(version, userAuthData);
                os.writeObject(json);
            }
        } catch (Exception e) {
            Log.e(TAG, "[writeUserAuthObjectToFile]", e);
            return false;
        }

        // The cache changes only after the write succeeded; on failure the method returns false
        // and keeps the previous cached object.
        this.userAuthData = userAuthData;
        return true;

    }
}
