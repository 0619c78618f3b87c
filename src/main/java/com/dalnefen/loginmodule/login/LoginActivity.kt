/*
 * Phone-number and verification-code login screen, also reused to bind a phone number after a
 * WeChat login returns. The user enters a phone number and asks for a code, which goes to the
 * presenter's sendCode. The presenter calls back sendVCodeSuccess, which starts a 60-second resend
 * countdown. The confirm button then calls either login or bindPhone, chosen by currentState,
 * which onActivityResult switches to binding mode. loginByPhoneSuccess opens the home page. In
 * debug builds, tapping the title seven times opens an environment switch dialog.
 */
package com.dalnefen.loginmodule.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.SimpleTextWatcher
import com.talrovex.commonlib.utils.checkPhone
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.quararen.ushare.ULoginBean
import com.dalnefen.loginmodule.R
import com.dalnefen.loginmodule.databinding.LoginActivityBinding
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.ClickUtils
import com.selmerix.util.ToastUtils
import com.selmerix.util.config.DebugConfig
import com.selmerix.util.span.SpanUtils
import com.solnevik.switchenvirment.SwitchEnvironmentDialog

/**
 * 手机号登录
 * 登录页面
 */
@Route(path = "/login/byphone/path")
class LoginActivity : BaseBindMvpActivity<LoginPresenter, LoginActivityBinding>(), ILoginContact.ILoginView {
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(l: Long) {
            // The remaining millis are shifted down by one before dividing, so l=60000 shows "59s"
            // and l=1000 shows "0s".
            mBinding.loginSendCodeTv.text = "${(l - 1) / 1000}s"
        }

        override fun onFinish() {
            mBinding.loginSendCodeTv.text = getString(R.string.login_send_verifiCode)
            // Restores the send button that sendVCodeSuccess made unclickable.
            mBinding.loginSendCodeTv.isClickable = true
            mBinding.loginSendCodeTv.setBackgroundResource(R.drawable.lib_setting_bg)
        }
    }

    companion object {
        const val WECHAT_REQUEST_CODE = 0x10

        /**
         * Bit values 1 and 2 are only compared for equality with currentState.
         */
        private const val LOGIN_BY_PHONE = 1 shl 0
        private const val BINDING_PHONE_STATE = 1 shl 1
        private const val LOGIN_BY_WECHAT = 3
    }

    /**
     * Account data returned by the WeChat screen, passed to bindPhone while in binding state.
     */
    private var loginBean: ULoginBean? = null
    /**
     * Only onActivityResult and switchViewData change this, and it decides which presenter call
     * confirmBtn makes.
     */
    private var currentState = LOGIN_BY_PHONE

    override fun requestLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        mBinding.loginActivity = this
        mBinding.edtPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                checkPhoneValid()
                true
            } else {
                false
            }
        }
        mBinding.edtCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkCodeValid()
                true
            } else {
                false
            }
        }
        mBinding.edtPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(sequence, start, before, count)
                // The elvis binds tighter than the comparison, so a null sequence counts as length
                // 0 and disables sending.
                val enabled = sequence?.length ?: 0 > 0
                mBinding.loginSendCodeTv.setBackgroundResource(if (enabled) R.drawable.lib_setting_bg else R.drawable.lib_gray_bg)
                mBinding.loginSendCodeTv.isEnabled = enabled
            }
        })
        mBinding.edtCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(sequence, start, before, count)
                // Confirm is enabled only when both the code and the phone fields are non-empty,
                // but only code edits re-evaluate this.
                val enabled = (sequence?.length ?: 0 > 0) && !TextUtils.isEmpty(mBinding.edtPhone.text.toString())
                mBinding.confirmBtn.setBackgroundResource(if (enabled) R.drawable.lib_setting_bg else R.drawable.lib_gray_bg)
                mBinding.confirmBtn.isEnabled = enabled
            }
        })
        mBinding.wechatLoginTv.setOnClickListener {
            // The request code lets the result come back through onActivityResult.
            ARouter.getInstance().build("/login/bywechat/path").navigation(activityContext, WECHAT_REQUEST_CODE)
        }
        mBinding.confirmBtn.setOnClickListener {
            confirmBtn()
        }

        // Caps phone input at 11 characters.
        mBinding.edtPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        switchViewData()

        if (DebugConfig.isDebug) findViewById<TextView>(R.id.login_top_title)
                .setOnClickListener(versionNameClick)
    }

    private fun switchViewData() {
        // Returns the title and button string resources as a Pair, hiding the WeChat entry and
        // checkbox row when binding.
        val (title, btnText) = when (currentState) {
            BINDING_PHONE_STATE -> {
                mBinding.wechatLoginTv.visibility = View.GONE
                mBinding.llCheckbox.visibility = View.GONE
                Pair(R.string.login_bind_phone, R.string.login_confirm_btn)
            }
            else -> {
                // Any state other than binding is normalised back to phone login.
                currentState = LOGIN_BY_PHONE
                Pair(R.string.login_by_phone_title, R.string.login_by_phone)
            }
        }
        mBinding.loginTopTitle.text = getString(title)
        mBinding.confirmBtn.text = getString(btnText)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        mBinding.protoTv.movementMethod = LinkMovementMethod.getInstance()
        val text = SpanUtils.Builder(activityContext)
                .append("登录即表示阅读并同意", R.color.color_999999)
                .append("《用户隐私协议》", R.color.color_3FA0EA, View.OnClickListener {
                    ARouter.getInstance().build("/browser/web/path")
                            .withString("webUrl", "http://www.app.example/register-pact").navigation()
                })
                .build()
        mBinding.protoTv.text = text
    }

    private fun checkCodeValid(): Boolean {
        // Non-empty input returns true. When the field is empty, a toast is shown and the result
        // is whether makeShort returned non-null.
        return !TextUtils.isEmpty(mBinding.edtCode.text.toString().trim())
                || ToastUtils.makeShort(activityContext, "请输入验证码") != null
    }

    private fun checkPhoneValid() {
        val input = mBinding.edtPhone.text.toString().trim()
        // checkPhone decides validity, and focus only moves to the code field for a valid number.
        if (!checkPhone(activityContext, input)) return
        mBinding.edtPhone.clearFocus()
        mBinding.edtCode.requestFocus()
        sendCode()
    }

    /* 发送验证码 */
    fun sendCode() {
        val input = mBinding.edtPhone.text.toString().trim()
        if (!checkPhone(activityContext, input)) return
        // The ClickUtils throttle stops repeated presses from sending several code requests.
        if (!ClickUtils.canClick()) {
            ToastUtils.makeShort(activityContext, "请稍后重试")
            return
        }
        presenter.sendCode(input)
    }

    /* 登录或绑定手机号 */
    private fun confirmBtn() {
        val phone = mBinding.edtPhone.text.toString().trim()
        val vcode = mBinding.edtCode.text.toString().trim()

        if (!checkPhone(activityContext, phone)) return
        // 检查验证码有效性
        if (!checkCodeValid()) return
        // In binding state the WeChat loginBean, which may be null, is sent with the phone and
        // code.
        if (currentState == LOGIN_BY_PHONE) {
            presenter.login(phone, vcode)
        } else {
            presenter.bindPhone(phone, vcode, loginBean)
        }
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    override fun sendVCodeSuccess() {
        // Blocks resends until the countdown's onFinish re-enables the button.
        mBinding.loginSendCodeTv.isClickable = false
        mBinding.loginSendCodeTv.setBackgroundResource(R.drawable.lib_gray_bg)
        countDownTimer.start()
        mBinding.edtPhone.clearFocus()
        mBinding.edtCode.requestFocus()
    }

    /**
     * 手机号登录成功
     */
    override fun loginByPhoneSuccess() {
        // 进入首页，并且关闭页面
        AppPreferences.getInstance().savePhone("phone", mBinding.edtPhone.text.toString())
        // The activity finishes only after navigation arrives, so the login screen stays if
        // routing fails.
        ARouter.getInstance().build("/home/page/path").navigation(activityContext, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the binding after the activity is
        // gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * 微信登录返回后，切换为绑定手机号
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result switches to binding mode, whatever its request code.
        if (Activity.RESULT_OK != resultCode) return
        currentState = BINDING_PHONE_STATE
        // The extra is cast as nullable, so missing data leaves loginBean null.
        loginBean = data?.getSerializableExtra("loginBean") as ULoginBean?
        switchViewData()
    }

    override fun isToolBarEnable() = false

    /**
     * Counts rapid taps on the title. The first tap records the time, and every later tap within
     * 1500 ms of the previous one increments the count. A longer gap resets the count to 0 without
     * recording the time. Reaching 7 opens the dialog and resets, so seven taps each spaced under
     * 1.5 s are needed.
     */
    private val versionNameClick = object : View.OnClickListener {
        private var count: Int = 0
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val currentTimeMillis = SystemClock.elapsedRealtime()
            if (count == 0) {
                count = 1
                lastClickTime = currentTimeMillis
                return
            }
            if (currentTimeMillis - lastClickTime > 1500) {
                // After a reset, the next tap is treated as a new first tap.
                count = 0
            } else {
                lastClickTime = currentTimeMillis
                count++
                if (count > 0 && count == 7) {
                    count = 0
                    SwitchEnvironmentDialog(activityContext).show()
                }
            }
        }

    }
}
