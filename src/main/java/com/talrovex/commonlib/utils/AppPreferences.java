/*
 * Wraps one named preferences store that holds app-wide flags, a recent search history, a push
 * token and the time the notification prompt was last opened. Each value sits under a fixed key
 * string. The search history is kept as one comma-joined string, which addSearchWord rewrites in
 * full on every call.
 */
package com.talrovex.commonlib.utils;

import com.talrovex.commonlib.AppContext;
import com.selmerix.util.BasePreferences;
import com.selmerix.util.calendar.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AppPreferences extends BasePreferences {
    private static final String PREFS_NAME = ":app_sharef_manager_talrovex";
    private static final String COPY_GUIDE_TAG = ":copy_guide_tag";
    private static final String SHVIES_TAG = ":shvies_tag";
    private static final String SEARCH_WORD_TAG = ":search_word_tag";
    private static final String KEY_AGREEMENT_TAG = ":key_agreement";
    private static final String UMENG_TOKEN_TAG = ":appShareUtil_Umeng_token";
    private static final String OPEN_NOTIFY_TAG = ":open_notify_tag";

    private AppPreferences() {
        super(AppContext.getContext(), PREFS_NAME);
    }

    /**
     * The holder class creates the instance on the first call, so AppContext must already return a
     * context by then.
     */
    public static AppPreferences getInstance() {
        return Holder.INSTANCE;
    }

    public void setCopyGuideShown(boolean shown) {
        putBoolean(COPY_GUIDE_TAG, shown);
    }

    public boolean isCopyGuideShown() {
        return getBoolean(COPY_GUIDE_TAG, false);
    }

    /**
     * The entry number is appended to the key, so entry 3 is stored under SHVIES_TAG followed by
     * 3.
     */
    public void setShviesShown(int entry, boolean shown) {
        putBoolean(SHVIES_TAG + entry, shown);
    }

    public boolean isShviesShown(int entry) {
        return getBoolean(SHVIES_TAG + entry, false);
    }

    public void clearShvies() {
        // Removes only entries 1 through 5; flags saved under any other number stay.
        for (int entry = 1; entry < 6; entry++) {
            remove(SHVIES_TAG + entry);
        }
    }

    public void clearSearchWords() {
        remove(SEARCH_WORD_TAG);
    }

    public void addSearchWord(String word) {
        String srcString = getString(SEARCH_WORD_TAG, "");
        // Splitting the empty initial value yields one blank item, so after the first add the
        // stored string is the word followed by two commas. That trailing blank is dropped on the
        // next split.
        String[] words = srcString.split(",");
        List arrayList = new ArrayList<>(Arrays.asList(words));
        if (arrayList.contains(word)) {
            arrayList.remove(word);
        }
        arrayList.add(0, word);
        // At most one word is added per call, so removing a single item keeps the list at 32.
        if (arrayList.size() > 32) {
            arrayList.remove(arrayList.size() - 1);
        }

        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < arrayList.size(); index++) {
            String item = (String) arrayList.get(index);
            builder.append(item);
            builder.append(",");
        }

        putString(SEARCH_WORD_TAG, builder.toString());
    }

    public List<String> getSearchWords() {
        String srcString = getString(SEARCH_WORD_TAG, "");
        if (srcString.isEmpty()) {
            return new ArrayList<>();
        }
        // String.split drops trailing empty strings, so the trailing comma written by
        // addSearchWord adds no blank entry. A saved word that contained a comma comes back as
        // separate words.
        String[] words = srcString.split(",");
        return new ArrayList<>(Arrays.asList(words));
    }

    public void setKeyAgreementAccepted(boolean accepted) {
        putBoolean(KEY_AGREEMENT_TAG, accepted);
    }

    public boolean isKeyAgreementAccepted() {
        return getBoolean(KEY_AGREEMENT_TAG, false);
    }

    /**
     * The phone number the user signed in with, under the caller's key.
     */
    public void savePhone(String key, String phone) {
        // The key is used exactly as given, without the colon-prefixed tags that the other setters
        // use.
        putString(key, phone);
    }

    public void setUmengToken(String deviceToken) {
        putString(UMENG_TOKEN_TAG, deviceToken);
    }

    public String getUmengToken() {
        return getString(UMENG_TOKEN_TAG);
    }

    public void setOpenNotifyTime(long openTime) {
        putLong(OPEN_NOTIFY_TAG, openTime);
    }

    public boolean isOpenNotifyToday() {
        // With nothing saved the time is 0, the start of the Unix epoch, and that day is what gets
        // compared with the current date.
        long openTime = getLong(OPEN_NOTIFY_TAG, 0L);
        Date lastOpenData = new Date(openTime);
        return DateUtils.isSameDay(lastOpenData, new Date());
    }

    private static final class Holder {
        static final AppPreferences INSTANCE = new AppPreferences();
    }
}
