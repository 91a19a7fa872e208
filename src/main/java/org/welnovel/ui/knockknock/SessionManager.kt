package org.welnovel.ui.knockknock

import android.content.Context
import android.widget.Toast
import com.google.protobuf.ByteString
import cyrivo.KnockSessionProto
import cyrivo.KnockSessionServiceGrpc
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.FileLog
import pelrovik.MessageTypes
import solvavel.KnockMediaServiceGrpc
import solvavel.MediaProto
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The knock (random match chat) session of an account: the channel to the knock server, whose
 * address is the `address` setting of the "knock" preferences (default: the knock_server_address
 * resource), the state that the message handlers keep, and the media upload.
 */
class SessionManager(private val account: Int) {

    class KeepAliveResult(val reply: KnockSessionProto.StatusReply, val heartBeatId: Int)

    val channel: ManagedChannel = ManagedChannelBuilder.forTarget(address()).build()
    val sessionStub: KnockSessionServiceGrpc.KnockSessionServiceBlockingStub = KnockSessionServiceGrpc.newBlockingStub(channel)
    private val mediaStub = KnockMediaServiceGrpc.newStub(channel)

    /** Download progress (0..1) by file id. */
    val progressMap: MutableMap<String, Float> = ConcurrentHashMap()
    var msgId = 0L
        private set
    var mediaText = ""
    var mediaDone = false
    var statusFlag = false

    fun currentAccount(): Int = account

    fun updateMsgId(id: Long) {
        msgId = id
    }

    fun log(text: String) {
        FileLog.debug("knock: $text")
    }

    fun toast(text: String) {
        AndroidUtilities.runOnUIThread {
            Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Streams the file at path to the media service (type and image details go with the first
     * piece); onDone runs on the main thread once the server has stored it.
     */
    fun uploadFile(path: String, type: Int, info: MessageTypes.ImageDetails, onDone: () -> Unit) {
        val onStored = FidCallback { fid ->
            log("uploaded $path as $fid")
            onDone()
        }
        Observable.create<MediaProto.Status> { emitter ->
            val bytes = File(path).readBytes()
            val requests = mediaStub.upload(UploadObserver(this, emitter))
            var offset = 0
            do {
                val size = minOf(CHUNK_SIZE, bytes.size - offset)
                val record = MediaProto.Record.newBuilder().setPayload(ByteString.copyFrom(bytes, offset, size))
                if (offset == 0) {
                    record.setType(type).setImage(info)
                }
                requests.onNext(record.build())
                offset += size
            } while (offset < bytes.size)
            requests.onCompleted()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onStored(it) }, { ErrorLogAction(it) })
    }

    companion object {
        const val PREFERENCES = "knock"
        const val ADDRESS_KEY = "address"
        private const val CHUNK_SIZE = 16 * 1024

        @JvmStatic
        fun address(): String {
            val context = ApplicationLoader.applicationContext
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(ADDRESS_KEY, context.getString(R.string.knock_server_address))!!
        }
    }
}
