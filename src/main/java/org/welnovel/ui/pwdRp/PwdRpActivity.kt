package org.welnovel.ui.pwdRp

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.MessagesController
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.databinding.PwdRpBinding
import org.welnovel.messenger.pwdRp.RpmController
import org.welnovel.messenger.pwdRp.RpmResult
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.BaseActivity
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Opens a password red packet: the user types the packet's eight-character password, the packet
 * is fetched, confirmed in a PayConfirmDialog and opened; what it gave is shown.
 */
class PwdRpActivity : BaseActivity() {

    lateinit var binding: PwdRpBinding
    var isRequesting = false
    val confirmBackground = GradientDrawable()
    var payDialog: PayConfirmDialog? = null
    val context: Context
        get() = this
    private val currentAccount = UserConfig.selectedAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        ApplicationLoader.initApplication()
        super.onCreate(savedInstanceState)
        binding = PwdRpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        confirmBackground.cornerRadius = AndroidUtilities.dpf2(6)
        confirmBackground.setColor(Theme.getColor(Theme.key_buttonDisabledColor))
        binding.confirmButton.background = confirmBackground
        binding.pwdInput.addTextChangedListener(PinTextWatcher(binding.pwdInput, this, binding))
        binding.pwdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.pwdView.fillDigits(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.confirmButton.setOnClickListener {
            if (!isRequesting) {
                isRequesting = true
                binding.loadingView.showLoading()
                getRpmController().fetchRpm(binding.pwdInput.text.toString(), RpFetchCallback(this, binding), RpErrorCallback(this, binding))
            }
        }
    }

    fun getRpmController(): RpmController = RpmController.getInstance(currentAccount)

    fun getUserConfig(): UserConfig = UserConfig.getInstance(currentAccount)

    fun getMessagesController(): MessagesController = MessagesController.getInstance(currentAccount)

    /** A packet that needs no confirming: what it gave is asked for and shown. */
    fun queryRpm(id: Long) {
        binding.loadingView.showLoading()
        getRpmController().queryRpm(id, { result ->
            binding.loadingView.hideLoading()
            showRpmResult(id, result)
        }, RpErrorCallback(this, binding))
    }

    fun showRpmResult(id: Long, result: RpmResult?) {
        if (result == null || result.RPMId != id) {
            return
        }
        val opened = getString(R.string.rpm_result_opened, result.opened, result.count)
        AlertDialog.Builder(this)
                .setMessage(if (result.amount == null) opened else getString(R.string.rpm_result_amount, result.amount, result.coin) + "\n" + opened)
                .setPositiveButton(getString(R.string.OK), null)
                .show()
    }
}
