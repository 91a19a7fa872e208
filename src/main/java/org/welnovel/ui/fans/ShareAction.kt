/*
 * Share sheet for a feed post opened from a web page. It reports shares back to the page through
 * the JavaScript call shareLinkSuccess. shareText sends the page's share link through the system
 * chooser. onDialogsChosen sends the post to the chosen chats through the web object. In both
 * cases the post id is filled in only when the post is a LoginRequests.Post; otherwise an empty
 * string is sent. On detach, the web object's reference to this alert is cleared.
 */
package org.welnovel.ui.fans

import android.content.Intent
import androidx.collection.LongSparseArray
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import org.welnovel.tgnet.LoginRequests
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.Stories.ShareAlert
import org.welnovel.ui.components.dialog.LoadingDialog

class ShareAction(
        private val web: FansXAgentWeb,
        private val postRef: Ref.ObjectRef<NetObjects.FeedItem>,
        activity: FragmentActivity)
    : ShareAlert(activity, null, null, false, null, false,true) {

    private fun postShareSuccess(id: Ref.ObjectRef<String>){
        web.callJs("shareLinkSuccess",id.element)
    }

    private fun postShareSuccessFromDids(id: Ref.ObjectRef<String>){
        web.callJs("shareLinkSuccess",id.element)
    }

    override fun onDetach() {
        super.onDetach()

        // Stops the web object from holding on to this alert after it is dismissed.
        web.shareAlert = null
    }

    override fun shareText() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, web.shareLink)
        intent.type = "text/plain"
        val id = Ref.ObjectRef<String>()
        id.element = ""
        postRef.element.run {
            when(this){
                is LoginRequests.Post->id.element = this.post_id.toString()
            }
        }
        // The success callback is queued before the chooser opens, so it fires whether or not the
        // user completes the share. If webView is null, nothing is reported.
        web.webView?.post { postShareSuccess(id) }
        val chooser = Intent.createChooser(intent, null)
        web.baseFragment.parentActivity.startActivity(chooser)
    }

    override fun onDialogsChosen(dids: LongSparseArray<NetObjects.Dialog?>, i: Int, xf: NetObjects.ShareOptions?) {
        // Copies the chat values in index order into an ArrayList. Any entry may be null.
        val ids = dids.run {
            (0 until size()).map { valueAt(it) }.toCollection(ArrayList())
        }
        val loadingDialog = LoadingDialog(web.baseFragment.parentActivity)
        web.baseFragment.showDialog(loadingDialog)
        web.shareToDids(ids,postRef.element)

        val id = Ref.ObjectRef<String>()
        id.element = ""

        postRef.element.run {
            when(this){
                is LoginRequests.Post->id.element = this.post_id.toString()
            }
        }
        web.webView?.post { postShareSuccessFromDids(id) }
        // Runs as soon as shareToDids returns, so the loading dialog stays up only while that call
        // runs synchronously.
        loadingDialog.dismiss()
    }

}
