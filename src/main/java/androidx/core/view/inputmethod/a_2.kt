/*
 * Adapts one captured object to many Android, ads and storage callback interfaces, with an integer
 * kind fixed at construction choosing what a shared method does. Methods that serve several roles
 * switch on kind, and cast the delegate and the argument to the types that branch expects, so a
 * mismatched pair fails with ClassCastException. The branches post a gzipped JSON request and turn
 * the reply into a status, redirect and wait time, and group event metadata rows by id. Others run
 * event-store maintenance in transactions, forward player changes to listeners, and handle
 * permission, photo, crop, login, navigation, search and splash-screen callbacks. Both fields are
 * read-only, and the class stores nothing else.
 */
package androidx.core.view.inputmethod

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media2.session.MediaController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import billing.PurchaseController

import billingapi.BillingStatus
import billingapi.ProductInfo
import billingapi.ProductParams

import builders.MetricsBuilder

import co.braterix.base.android.permission.PermissionLauncher
import co.braterix.base.android.photo.PhotoCropLauncher
import co.braterix.base.android.photo.PhotoPicker
import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment

import com.applovin.impl.bv
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.b
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.internal.play_billing.zzx
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.encoders.EncodingException
import com.ibm.icu.impl.m_2
import com.ironsource.ej_2
import com.ironsource.kf_2
import com.ironsource.m5_2
import com.ironsource.mediationsdk.p
import com.ironsource.o5_2
import com.ironsource.om
import com.ironsource.un
import com.ironsource.v_2
import com.ironsource.w4_2
import com.ironsource.w_2
import com.ironsource.y_2
import com.unity3d.ads.IUnityAdsTokenListener

import events.ListenerEvent

import functions.ResultHandler

import home.BottomNavigationBinder
import home.MainScreenState

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Optional
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.e_2

import logging.AppLog

import metrics.MetricsReport

import params.ProductParamsBuilder

import persistence.EventMetadata
import persistence.EventStoreDatabase
import persistence.StoreFunction
import persistence.StoreOperation

import player.MediaInfo
import player.PlayerCore
import player.PlayerListener
import player.StateUpdate

import queries.StoreQuery

import responses.ServerResponse

import scheduling.StartupRescheduler
import scheduling.UploadRunner
import scheduling.WorkScheduler

import sync.GuardedTask

import target.TransportTarget

import text.Subtitles

import time.TimeSource

import transport.HttpBackend
import transport.HttpRequest
import transport.HttpResponse

import video.VideoFrameSize

/** Shared callback whose behaviour is selected by [kind]; [delegate] holds the captured object. */
class a_2(@JvmField val delegate: Any?, @JvmField val kind: Int) :
  InputConnectionCompat.OnCommitContentListener,
  FragmentResultListener,
  CancellationSignal.OnCancelListener,
  MediaController.ControllerCallbackRunnable,
  NavigationBarView.OnItemSelectedListener,
  ActivityResultCallback<Any?>,
  SearchView.OnCloseListener,
  SplashScreen.KeepOnScreenCondition,
  Function<Any?, Any?>,
  IUnityAdsTokenListener,
  GuardedTask<Any?>,
  StoreFunction<Any?, Any?>,
  ListenerEvent<Any?>,
  y_2,
  p.c,
  o5_2 {

  /**
   * Ignores kind and casts the delegate to w4_2, so any instance reached through this override
   * must have been built with that delegate type or the cast throws ClassCastException.
   */
  override fun a(flag: Boolean): m5_2 = w4_2.b(this.delegate as w4_2, flag)

  /**
   * Kinds 0, 1 and 2 each pick a delegate type, and every other kind falls through to the om cast,
   * so a wrong kind gives a ClassCastException rather than doing nothing.
   */
  override fun a(w_: w_2): v_2 = when (this.kind) {
    0 -> ej_2.i(this.delegate as ej_2, w_)
    1 -> kf_2.i(this.delegate as kf_2, w_)
    2 -> m5_2.i(this.delegate as m5_2, w_)
    else -> om.i(this.delegate as om, w_)
  }

  /**
   * Like the Boolean overload, this ignores kind, so the delegate must be an un.a_2.
   */
  override fun a(value: String) {
    un.b(this.delegate as un.a_2, value)
  }

  /**
   * Kinds 13 and 16 have their own branches, and any other kind is treated as the cursor-grouping
   * case, so kind fixes both the delegate type and the type expected for o.
   */
  override fun apply(o: Any?): Any? {
    when (this.kind) {
      13 -> return b.G(this.delegate as Function<Any?, Any?>, o as ql)
      16 -> {
        // Posts the gzipped JSON request and reads the next-request delay from the reply.
        val backend = this.delegate as HttpBackend
        val request = o as HttpRequest
        val url = request.url

        val tag = e_2.g("CctTransportBackend")

        // Level 4 is Log.INFO, so the target URL is formatted and logged only when INFO is enabled
        // for the tag.
        if (Log.isLoggable(tag, 4)) {
          Log.i(tag, String.format("Making request to: %s", url))
        }

        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend instance.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeoutMillis)
        connection.setDoOutput(true)
        // Redirects are not followed automatically; a 301, 302 or 307 reply is instead returned
        // with its Location URL, so the caller receives the redirect target.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
        // The body is gzip-compressed below to match this header, and Accept-Encoding lets the
        // server compress its reply, which is unwrapped when read.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey

        // The API key header is sent only when the request carries a key; a null key leaves the
        // header out.
        if (apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
          // The nested use blocks close the gzip stream before the connection's output stream, so
          // the gzip trailer is written before that stream closes.
          connection.getOutputStream().use { outputStream ->
            GZIPOutputStream(outputStream).use { gzipStream ->
              backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(gzipStream)))
            }
          }
        } catch (e: ConnectException) {
          // Failures to reach the host map to a synthetic 500 with no redirect and a zero wait, so
          // callers see an ordinary status instead of an exception.
          e_2.d("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
          e_2.d("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
          e_2.d("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
          e_2.d("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return HttpResponse(400, null, 0L)
        }
        // The status is read only after the body has been written, and an IOException thrown here
        // is not caught, so it propagates to the caller.
        val responseCode = connection.getResponseCode()

        val statusTag = e_2.g("CctTransportBackend")

        if (Log.isLoggable(statusTag, 4)) {
          Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        e_2.c("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        e_2.c("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // Example: a 200 reply parses the body for its wait time, a 404 returns (404, null, 0),
        // and a 301, 302 or 307 skips this block and returns the Location header as the redirect.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
          if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
          }
          // The body is unzipped only when the server labels it gzip; otherwise the raw stream is
          // parsed.
          connection.getInputStream().use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            stream.use {
              // Only nextRequestWaitMillis is kept from the parsed reply, and returning inside use
              // still closes both streams.
              val nextRequestWaitMillis = ServerResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
              return HttpResponse(responseCode, null, nextRequestWaitMillis)
            }
          }
        }
        // A redirect without a Location header yields null here, which the URL constructor rejects
        // by throwing.
        val location = connection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(location), 0L)
      }
      else -> {
        val map = this.delegate as MutableMap<Long, MutableSet<Any?>>
        val cursor = o as Cursor
        // Column 0 is the event id, and columns 1 and 2 form an EventMetadata added to that id's
        // set, with the set created on first sight; example: rows (7,a,x), (7,b,y), (9,c,z) give 7
        // → {(a,x),(b,y)} and 9 → {(c,z)}. The map belongs to the caller and is filled in place,
        // and the branch returns null.
        while (cursor.moveToNext()) {
          val eventId = cursor.getLong(0)
          var metadata = map[eventId]
          if (metadata == null) {
            metadata = HashSet()
            map[eventId] = metadata
          }
          metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
      }
    }
  }

  fun onProductDetailsResult(result: BillingStatus, list: ArrayList<*>) {
    val controller = this.delegate as PurchaseController
    val logger = AppLog.logger
    logger.write("Billing result: $result")
    logger.write("List of products: $list")
    // Only result code 0 builds params; any other code is just logged and leaves
    // productDetailsParams unchanged.
    if (result.code == 0) {
      val builder = ProductParamsBuilder(null as Any?)
      // Only the first product is used, so an empty list with code 0 throws
      // IndexOutOfBoundsException.
      val product = list[0] as ProductInfo
      builder.product = product
      // offerToken stays unset when the product has no offer details; the two zzx.zzc calls then
      // receive the product and the token, with messages naming both as required, before
      // ProductParams is built.
      if (product.offerDetails() != null) {
        builder.offerToken = product.offerDetails().offerToken
      }
      zzx.zzc(builder.product as ProductInfo?, "ProductDetails is required for constructing ProductDetailsParams.")
      zzx.zzc(builder.offerToken as String?, "offerToken is required for constructing ProductDetailsParams.")
      val optional = Optional.of(m_2.D(ProductParams(builder)))
      controller.productDetailsParams = optional
    }
  }

  /**
   * Kinds 17, 18 and 19 have their own branches, and every other kind runs the rescheduling case.
   */
  override fun execute(): Any? {
    when (this.kind) {
      17 -> {
        val store = (this.delegate as UploadRunner).eventStore as EventStoreDatabase
        // Runs a StoreOperation built with the store and 0 inside the store's transaction, and
        // discards its result.
        store.runInTransaction(StoreOperation(store, 0))
        return null
      }
      18 -> {
        val store = this.delegate as EventStoreDatabase
        val builder = MetricsBuilder(3)
        val droppedEvents = HashMap<Any?, Any?>()
        val database = store.openDatabase()
        // success is marked only after readCursor returns, and endTransaction in finally runs even
        // when reading throws, so a failed read is rolled back and no transaction is left open.
        database.beginTransaction()
        val report = try {
          // readCursor receives the query over log_event_dropped and an a_2 built from the store,
          // droppedEvents, 5 and the builder, and its return value is cast to MetricsReport.
          val loaded = EventStoreDatabase.readCursor(
            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
            androidx.media2.session.a_2(store, droppedEvents, 5, builder)
          ) as MetricsReport
          database.setTransactionSuccessful()
          loaded
        } finally {
          database.endTransaction()
        }
        return report
      }
      19 -> {
        val store = this.delegate as EventStoreDatabase
        // The cutoff is now minus the maximum event age; for example now 1,000,000 ms and a max
        // age of 600,000 ms give 400,000. The bv built with it runs in a transaction, and its Int
        // result is returned.
        val cutoff = (store.clock as TimeSource).now() - store.config.maxEventAge
        return store.runInTransaction(bv(store, cutoff, 2)) as Int
      }
      else -> {
        val rescheduler = this.delegate as StartupRescheduler
        val store = rescheduler.eventStore as EventStoreDatabase
        // Each TransportTarget returned by StoreQuery(9) is handed to WorkScheduler.schedule with
        // 1 and false.
        for (transportTarget in store.runInTransaction(StoreQuery(9)) as Iterable<TransportTarget>) {
          (rescheduler.workScheduler as WorkScheduler).schedule(transportTarget, 1, false)
        }
        return null
      }
    }
  }

  /**
   * Each kind forwards one value to the listener passed as o. Kind 25 reads mediaInfo from the
   * core's host at call time instead of capturing it, so the listener sees the current value.
   */
  override fun invoke(o: Any?) {
    when (this.kind) {
      24 -> {
        val mediaInfo = this.delegate as MediaInfo
        (o as PlayerListener).onMediaInfoChanged(mediaInfo)
      }
      25 -> {
        val core = this.delegate as PlayerCore
        (o as PlayerListener).onMediaInfoChanged(core.host.mediaInfo)
      }
      26 -> {
        val metadata = this.delegate as Metadata
        (o as PlayerListener).onMetadata(metadata)
      }
      27 -> {
        val update = this.delegate as StateUpdate
        (o as PlayerListener).onStateUpdate(update)
      }
      28 -> {
        val subtitles = this.delegate as Subtitles
        (o as PlayerListener).onSubtitles(subtitles)
      }
      else -> {
        val frameSize = this.delegate as VideoFrameSize
        (o as PlayerListener).onVideoFrameSizeChanged(frameSize)
      }
    }
  }

  override fun onActivityResult(o: Any?) {
    when (this.kind) {
      5 -> {
        val launcher = this.delegate as PermissionLauncher
        val map = o as Map<*, *>
        // allGranted starts true, so an empty result map counts as granted, and the loop stops at
        // the first false; for example {a:true, b:false} calls onDenied.
        var allGranted = true
        for (entry in map.entries) {
          if (!(entry.value as Boolean)) {
            allGranted = false
            break
          }
        }
        (if (allGranted) launcher.onGranted else launcher.onDenied).invoke()
      }
      6 -> PhotoPicker.handlePickedPhoto(this.delegate as PhotoPicker, o as Uri?)
      7 -> {
        val cropLauncher = this.delegate as PhotoCropLauncher
        val success = o as Boolean

        // Both URIs must be present before any crop; a missing one throws IllegalStateException
        // even when the result was false, and a false result does nothing further.
        if (!cropLauncher.sourceUri.isPresent() || !cropLauncher.destinationUri.isPresent()) {
          throw IllegalStateException("Source or destination uri is not provided.")
        }
        if (success && cropLauncher.sourceUri.isPresent() && cropLauncher.destinationUri.isPresent()) {
          val onCropped = cropLauncher.onCropped

          val cropper = cropLauncher.cropper

          // The callback is set on the cropper before crop starts, so a result delivered during
          // crop reaches onCropped.
          cropper.onCroppedResult = onCropped
          val source = cropLauncher.sourceUri.get() as Uri
          val destination = cropLauncher.destinationUri.get() as Uri
          cropper.crop(source, destination)
        }
      }
      else -> LoginOptionsFragment.handleLoginResult(this.delegate as LoginOptionsFragment, o as ActivityResult)
    }
  }

  override fun onCancel() {
    SpecialEffectsController.Operation.a(this.delegate as SpecialEffectsController.Operation)
  }

  /**
   * Returning true tells SearchView the close was handled, so its default clearing and collapsing
   * is skipped.
   */
  override fun onClose(): Boolean {
    (this.delegate as SearchState).onSearchClosed.invoke()
    return true
  }

  override fun onCommitContent(compat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean =
    InputConnectionCompat.a(this.delegate as View, compat, flags, bundle)

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    FragmentKt.a(this.delegate as ResultHandler, requestKey, bundle)
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    when (this.kind) {
      4 -> return NavigationUI.e(this.delegate as NavController, item)
      else -> {
        val binder = this.delegate as BottomNavigationBinder
        val itemId = item.getItemId()
        // The item is looked up again by id in the binder's own bar, and the !! throws
        // NullPointerException if that menu lacks the id.
        val findItem = binder.navigationBar().getMenu().findItem(itemId)!!

        NavigationUI.onNavDestinationSelected(findItem, binder.navControllerRef.get() as NavController)

        findItem.setChecked(true)
        // The item is checked by hand, and returning false means the bar does not mark it as
        // selected by itself.
        return false
      }
    }
  }

  /**
   * A null token is passed on as an empty string, so onSuccess is called even when no token was
   * produced.
   */
  override fun onUnityAdsTokenReady(token: String?) {
    (this.delegate as SignalCallbacks).onSuccess(token ?: "")
  }

  override fun run(callback: MediaController.ControllerCallback) = MediaController.b(this.delegate as MediaController, callback)

  /**
   * The splash screen stays up while the view model's current state reports loading; the state is
   * read on every call, so the splash ends as soon as isLoading turns false.
   */
  override fun shouldKeepOnScreen(): Boolean =
    ((this.delegate as MainActivity).mainViewModel().uiState.value as MainScreenState).isLoading
}
