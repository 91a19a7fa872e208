/*
 * Shows a share sheet for one feed item of a FansXAgentWeb page and reports each share back to the
 * page. Both paths build an id (a LoginRequests.Post's post_id, otherwise empty) and queue
 * callJs("shareLinkSuccess", id) on fans.webView. shareText sends fans.shareLink through the
 * system chooser, and onDialogsChosen shows a ShareDialog and passes the picked dialogs to
 * fans.shareToDids.
 */
package org.welnovel.ui.fans

import android.content.Intent
import androidx.collection.LongSparseArray
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import org.welnovel.tgnet.LoginRequests
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.Stories.ShareAlert
import org.welnovel.ui.components.dialog.ShareDialog

class ShareCallback(
	private val fans: FansXAgentWeb,
	private val item: Ref.ObjectRef<NetObjects.FeedItem>,
	activity: FragmentActivity
) : ShareAlert(activity, null, null, false, null, false, true) {

	override fun onDetach() {
		super.onDetach()
		// Clears the back reference so that FansXAgentWeb no longer holds this sheet once it is hidden.
		fans.shareAlert = null
	}

	override fun shareText() {
		val intent = Intent()
		intent.action = Intent.ACTION_SEND
		intent.putExtra(Intent.EXTRA_TEXT, fans.shareLink)
		intent.type = "text/plain"
		val id = Ref.ObjectRef<String>()
		id.element = ""
		// A Post with post_id 42 yields "42"; any other item leaves "", and the page is still
		// notified.
		when (item.element) {
			is LoginRequests.Post -> {
				val post = item.element as LoginRequests.Post
				id.element = post.post_id.toString()
			}
		}
		// The event is queued through fans.webView.post, and the chooser is started without waiting for
		// it.
		fans.webView?.post {
			notifyShareLinkSuccess(fans, id)
		}
		val shareIntent = Intent.createChooser(intent, null)
		fans.baseFragment.parentActivity.startActivity(shareIntent)
	}

	override fun onDialogsChosen(dids: LongSparseArray<NetObjects.Dialog>, index: Int, target: NetObjects.ShareOptions?) {
		val dialogs = arrayListOf<NetObjects.Dialog>()
		// Copies the values in index order, which for a LongSparseArray is ascending key order.
		for (i in 0 until dids.size()) {
			dialogs.add(dids.valueAt(i))
		}
		val activity = fans.baseFragment.parentActivity
		val shareDialog = ShareDialog(activity)
		// showDialog runs before shareToDids, while show() comes last, after the notification is
		// queued.
		fans.baseFragment.showDialog(shareDialog)
		fans.shareToDids(dialogs, item.element)
		val id = Ref.ObjectRef<String>()
		id.element = ""
		when (item.element) {
			is LoginRequests.Post -> {
				val post = item.element as LoginRequests.Post
				id.element = post.post_id.toString()
			}
		}
		// With a null fans.webView nothing is queued and the page gets no shareLinkSuccess call.
		fans.webView?.post {
			notifyShareLinkSuccessAfterDialog(fans, id)
		}
		shareDialog.show()
	}

	private fun notifyShareLinkSuccess(fans: FansXAgentWeb, id: Ref.ObjectRef<String>) =
		fans.callJs("shareLinkSuccess", id.element)

	private fun notifyShareLinkSuccessAfterDialog(fans: FansXAgentWeb, id: Ref.ObjectRef<String>) =
		fans.callJs("shareLinkSuccess", id.element)


}
