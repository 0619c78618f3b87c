/*
 * Routed screen that edits one piece of text passed in through intent extras and returns the
 * trimmed result to its caller. ARouter injection fills the annotated fields in attachPresenter;
 * initWidgets sets the title and hints, and setViewData picks either the single-line editor with
 * emoji and length filters or the multi-line editor with a live counter. Confirm needs at least
 * three characters after trimming. Rapid taps on the title view open a build-information dialog.
 */
package com.dalnefen.talrovex.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.talrovex.commonlib.utils.DialogHelper;
import com.talrovex.commonlib.utils.RomChecker;
import com.talrovex.commonlib.utils.RxHelper;
import com.talrovex.commonlib.utils.SimpleTextWatcher;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.databinding.ActivityInfoEditBinding;
import com.selmerix.core.arch.BaseBindingActivity;
import com.selmerix.util.KeyboardUtils;
import com.selmerix.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("ConstantConditions")
@Route(path = "/setting/profile/info/path")
public class InfoEditActivity extends BaseBindingActivity<ActivityInfoEditBinding> {

    @Autowired
    String title;
    @Autowired
    String hint;
    @Autowired
    String topHint;
    @Autowired(name = "isMulti")
    boolean multiLine;
    private static Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    // Rejects input that contains emoji
    InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        // Only the newly inserted source is scanned; one match anywhere rejects the whole
        // insertion by returning an empty string, while null accepts the source unchanged.
        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()) {
            ToastUtils.makeShort(getActivityContext(), "小铺名称格式不正确");
            return "";
        }
        return null;
    };

    /**
     * Caps both editors through LengthFilter and is the denominator of the counter.
     */
    @Autowired(name = "length")
    int maxLength = 16;

    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        // Until this runs, the fields read in initWidgets and setViewData still hold their
        // defaults.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected void initWidgets(View view) {
        super.initWidgets(view);
        setTitle(title);
        mBinding.editText.setHint(hint);
        mBinding.tipTitle.setText(topHint);
        // With a null titleView the build-info tap gesture is not wired.
        if (titleView != null)
            titleView.setOnClickListener(versionClickListener);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The single-line field gets the text in both modes; in multi-line mode its container is
        // hidden below.
        mBinding.editText.setText(text);
        mBinding.bottomClear.setOnClickListener(this::clearText);
        if (multiLine) {
            mBinding.multiCl.setVisibility(View.VISIBLE);
            mBinding.countTv.setVisibility(View.VISIBLE);
            mBinding.edtFl.setVisibility(View.GONE);
            mBinding.editText1.setText(text);
            // Example: text "hello" with maxLength 16 shows 5/16; null or empty text shows 0/16.
            int length = TextUtils.isEmpty(text) ? 0 : text.length();
            mBinding.countTv.setText(String.format(Locale.CHINA, "%d/%d", length, maxLength));
            // Multi-line mode applies only the length limit, so emoji are accepted there.
            mBinding.editText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            mBinding.editText1.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.editText1);
        } else {
            // Filters run in array order: the emoji check sees the raw insertion first, and if it
            // rejects it the length filter receives the empty result.
            mBinding.editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
            mBinding.editText.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.editText);
        }
        mBinding.confirmTv.setOnClickListener(this::onConfirmClick);
        mBinding.editText1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int length = s == null ? 0 : s.length();
                mBinding.countTv.setText(String.format(Locale.CHINA, "%d/%d", length, maxLength));
            }
        });
    }

    @Autowired
    String text;

    /**
     * Clears only the single-line field; editText1 is left as it is.
     */
    private void clearText(View view) {
        mBinding.editText.setText("");
    }

    private void onConfirmClick(View view) {
        // Trims before validating, so "  ab  " counts as length 2 and is rejected.
        final String settingInfo = (multiLine ? mBinding.editText1 : mBinding.editText).getText().toString().trim();
        if (TextUtils.isEmpty(settingInfo) || settingInfo.length() < 3) {
            ToastUtils.makeShort(getActivityContext(), "请输入内容或内容不能少于3个汉字");
            return;
        }
        returnResult(settingInfo);
    }

    /**
     * The caller gets the text under the setting_info extra with RESULT_OK.
     */
    private void returnResult(String settingInfo) {
        Intent intent = new Intent();
        intent.putExtra("setting_info", settingInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Seven quick taps on the title (each within 1.5 s of the last) show the build info
    private View.OnClickListener versionClickListener = new View.OnClickListener() {
        private int clickCount = 0;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long time = SystemClock.elapsedRealtime();
            if (clickCount == 0) {
                clickCount = 1;
                lastClickTime = time;
            } else if ((time - lastClickTime) > 1500) {
                // A tap more than 1500 ms after the last counted one resets the count without
                // counting itself or updating lastClickTime, so the next tap starts again at 1.
                // Example: taps at 0, 1000, 2000 … 6000 ms reach 7 on the last.
                clickCount = 0;
            } else {
                lastClickTime = time;
                clickCount++;
                if (clickCount > 0) {
                    if (7 == clickCount) {
                        clickCount = 0;
                        // Version code and name are fixed literals; only the brand is read at
                        // runtime.
                        String message = "版本号：19080817\n版本名：1.0.0 release\n渠道名：" + RomChecker.getRomBrand();
                        RxHelper.subscribeMain(DialogHelper.showMessage(InfoEditActivity.this, message));
                    }
                }
            }
        }
    };

    // Length filter in which every Chinese character counts twice
    public class ChineseLengthFilter implements InputFilter {
        /**
         * Range U+4E00 to U+9FA5; each match adds one unit, so such a character weighs 2 and any
         * other weighs 1.
         */
        String chineseRegex = "[\\u4e00-\\u9fa5]";
        int maxLength;

        public ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Weighs the whole of dest and source, not the start..end or dstart..dend ranges, so
            // text being replaced still counts toward the total.
            int destCount = dest.toString().length() + countChinese(dest.toString());
            int sourceCount = source.toString().length() + countChinese(source.toString());
            if ((destCount + sourceCount) > maxLength) {
                if (destCount < maxLength) {
                    int tempCount = 0;
                    int charCount = 0;
                    // Grows the accepted prefix one char at a time. Example: maxLength 10, dest
                    // weight 9, source of one CJK char then "a": the first step weighs 2, 9+2
                    // exceeds 10, charCount drops to 0, the loop exits since tempCount stays 2,
                    // and an empty string is returned.
                    while (tempCount + destCount < maxLength) {
                        ++charCount;
                        CharSequence tempCs = source.subSequence(0, charCount);
                        tempCount = tempCs.toString().length() + countChinese(tempCs.toString());
                        if (destCount + tempCount > maxLength) {
                            --charCount;
                        }
                    }
                    CharSequence strChar = source.subSequence(0, charCount == 0 ? 0 : charCount);
                    return strChar.toString();
                }
                // Dest already at or above the limit, so the whole insertion is rejected.
                return "";
            }
            return source;
        }

        private int countChinese(String string) {
            Pattern p = Pattern.compile(chineseRegex);
            Matcher m = p.matcher(string);
            int count = 0;
            while (m.find()) {
                count++;
            }
            return count;
        }
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }
}
