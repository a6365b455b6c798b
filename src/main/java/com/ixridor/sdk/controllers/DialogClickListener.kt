/*
 * Handles a button click on a dialog in one of two modes, chosen by which constructor built the
 * listener. In mode 0 it downloads the image at the stored location into the public Pictures
 * folder, with a MediaScanListener attached to the download's mapper. In mode 1 it builds a reason
 * string from the a_2 object and hands it to a background thread with the ReportSender. It then
 * runs the follow-up ClickAction and dismisses the dialog.
 */
package com.ixridor.sdk.controllers

import actions.ClickAction
import android.content.DialogInterface
import android.os.Environment
import android.support.v4.media.n_2
import android.support.v4.media.AdSdkTask
import co.braterix.R
import com.ixridor.sdk.network.network.NetworkRequest
import com.smartadserver.android.library.components.transparencyreport.a_2
import report.ReportSender
import tasks.ImageDownloadTask
import util.Logger

class DialogClickListener : DialogInterface.OnClickListener {
    /**
     * Set to 0 by the (AdContext, String) constructor and to 1 by the (AdSdkTask, a_2)
     * constructor. Note that the two constructors fill payload and source the other way round.
     */
    val kind: Int
    val payload: Any?
    val source: Any?
    constructor(context: AdContext?, file: String?) {
        kind = 0
        source = context
        payload = file
    }

    constructor(context: AdSdkTask?, policy: a_2?) {
        kind = 1
        payload = context
        source = policy
    }

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (kind) {
            0 -> {
                try {
                    // The target is the external storage root joined by a slash to the Pictures
                    // directory name.
                    val destinationPath = String.format("%s/%s", Environment.getExternalStorageDirectory().toString(), Environment.DIRECTORY_PICTURES)
                    val downloadTask = ImageDownloadTask(NetworkRequest.Method.GET, payload as String?, destinationPath)
                    val mediaScanListener = MediaScanListener(this)
                    val mapper = downloadTask.mapper
                    // The same listener type is set both as the mapper's listener and as its
                    // pattern, each time as a new instance bound to this click listener.
                    mapper.listener = mediaScanListener
                    mapper.pattern = MediaScanListener(this)
                    downloadTask.execute()
                } catch (ex: Exception) {
                    Logger.error(ex.message, ex)
                }
            }

            else -> {
                val dispatchContext = payload as AdSdkTask
                val nativeEventHandler = dispatchContext.value as ReportSender
                val lastClickPolicy =  (source as a_2)
                val reasons = lastClickPolicy.c
                var selectedReason = ""
                // Only the first entry of c that is flagged true in a() is used, because of the
                // break.
                for (reason in reasons) {
                    if (lastClickPolicy.a()[reason]!!) {
                        // Numbering is 1-based: a flagged third entry "Spam" gives "3 - Spam".
                        selectedReason =
                            (reasons.indexOf(reason) + 1).toString() + " - " + reason
                        // Only the entry matching the "other" string resource gets the free text g
                        // appended in double quotes.
                        if (reason == lastClickPolicy.h.getString(R.string.sas_transparencyreport_reason_other)) {
                            selectedReason = selectedReason + " - \"" + lastClickPolicy.g + '"'
                        }
                        break
                    }
                }
                val nextAction = dispatchContext.d as ClickAction
                // The thread is started before the action runs, so the report and the action run
                // at the same time; the dialog is dismissed last.
                Thread(n_2(nativeEventHandler, selectedReason, nextAction, 4)).start()
                nextAction.invoke()
                dialog.dismiss()
            }
        }
    }
}
