/*
 * Runs one of three kinds of background job, picked by mode, through the single call entry point
 * that an executor can invoke. Modes 0 through 10 go to runDeleteStatement, which casts target to
 * one DAO type and runs that DAO's prepared statement inside a transaction. Mode 12 renders a
 * weakly held view into a small JPEG and returns it as Base64 text, and every other mode treats
 * target as a URL string and returns the decoded bitmap. The type that target must have depends
 * entirely on mode, so a mismatched pair fails with a ClassCastException at the cast.
 */
package app.category.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import app.categories.CategoryLevelDaoImpl
import app.categorystats.dao.CategoryStatisticsDao2
import app.data.UserDao2
import app.data.facebook.UserDao
import app.data.voucher.VoucherDaoImpl
import app.database.UpsertDaoImpl
import app.notifications.model.CartDao
import app.userdata.UserDaoImpl
import friend.FriendDao2
import prisano.InvitationDao
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable

/**
 * A [Callable] whose job is picked by [mode]: modes 0 to 10 run a DAO's prepared statement in a
 * transaction, 12 snapshots a view as Base64 JPEG and any other mode loads a bitmap from the URL
 * held in [target]. Mode 11, Play Billing's check of the supported API levels, stands in
 * [BillingLevelsCheck].
 */
class BackgroundTask(
    val target: Any?,
    val mode: Int,
) : Callable<Any?> {

    // The view is only held weakly so the task does not keep it alive.
    constructor(view: View) : this(WeakReference(view), 12)

    /**
     * Called by call for modes 0 to 10, and each branch keeps the same order: acquire the DAO's
     * pooled statement, begin a transaction, execute, mark success, end the transaction, then
     * release the statement. Every mode other than 0 to 9 lands in the else branch, so mode 10
     * pairs with VoucherDaoImpl, and the row count from executeUpdateDelete is discarded.
     */
    fun runDeleteStatement() {
        when (mode) {
            0 -> run {
                // The statement is acquired before the transaction starts, and the outer finally
                // hands it back even when beginTransaction or the update throws, so it is not left
                // checked out.
                val acquired = (target as CategoryDao2).statement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        // This line is reached only if the update did not throw. When it is
                        // skipped, endTransaction rolls the change back and the exception
                        // propagates out of call.
                        target.database.setTransactionSuccessful()
                    } finally {
                        // This runs in a finally block, so the transaction is closed on every
                        // path, whether it is committed or rolled back.
                        target.database.endTransaction()
                    }
                } finally {
                    target.statement.release(acquired)
                }
            }

            1 -> run {
                // This DAO exposes its database as __db rather than database, and the steps are
                // otherwise the same as in mode 0.
                val acquired = (target as CategoryLevelDaoImpl).__preparedStmtOfDeleteById.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteById.release(acquired)
                }
            }

            2 -> run {
                val acquired = (target as CategoryStatisticsDao2).deleteAllStatement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteAllStatement.release(acquired)
                }
            }

            3 -> run {
                val acquired = (target as CartDao).deleteStatement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteStatement.release(acquired)
                }
            }

            4 -> run {
                val acquired = (target as UserDao).deleteAllStatement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteAllStatement.release(acquired)
                }
            }

            5 -> run {
                val acquired = (target as FriendDao2).deleteAllStatement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteAllStatement.release(acquired)
                }
            }

            6 -> run {
                val acquired = (target as UserDao2).deleteStatement.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteStatement.release(acquired)
                }
            }

            7 -> run {
                val acquired = (target as InvitationDao).deleteAll.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.deleteAll.release(acquired)
                }
            }

            8 -> run {
                val acquired = (target as UpsertDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            9 -> run {
                val acquired = (target as UserDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.database.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.database.setTransactionSuccessful()
                    } finally {
                        target.database.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            else -> run {
                // Any mode not matched above reaches this branch and casts target to
                // VoucherDaoImpl, whose database field is named db.
                val acquired = (target as VoucherDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.db.setTransactionSuccessful()
                    } finally {
                        target.db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }
        }
    }

    /**
     * Declares IOException for Java callers, because connect and reading the input stream in the
     * URL branch can throw it.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        // Delete modes produce no value, so Unit is returned as the callable's result.
        if (mode in 0..10) {
            runDeleteStatement()
            return Unit
        }
        // The View constructor sets mode 12 and wraps the view in a WeakReference, which the cast
        // below expects.
        if (mode == 12) {
            // get returns null once the view has been garbage collected, and that leads to the
            // empty-string result.
            val view = (target as WeakReference<*>).get() as View?
            var base64 = ""
            // A zero width or height would make Bitmap.createBitmap throw, so a view that has not
            // been laid out yet also yields an empty string.
            if (view != null && view.width != 0 && view.height != 0) {
                // RGB_565 stores two bytes per pixel and no alpha, so a 200 by 100 view needs a
                // 40,000-byte bitmap.
                val createBitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.RGB_565,
                )
                // Drawing through a Canvas backed by the new bitmap copies the view's current
                // rendering, children included, into it.
                view.draw(Canvas(createBitmap))
                val bytes = ByteArrayOutputStream().run {
                    // JPEG quality 10 on the 0 to 100 scale keeps the encoded snapshot small at
                    // the cost of visible compression artifacts.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, this)
                    this
                }
                // Flag value 2 is Base64.NO_WRAP, so the result is a single line with no embedded
                // line breaks.
                base64 = Base64.encodeToString(bytes.toByteArray(), 2)
            }
            return base64
        }
        // target must be a String here, and a URL whose protocol does not open an
        // HttpURLConnection, such as a file URL, fails at this cast.
        val connection: URLConnection = URL(target as String).openConnection() as HttpURLConnection
        try {
            connection.doInput = true
            // doInput already defaults to true for URL connections, so setting it only makes the
            // intent to read explicit.
            connection.connect()
            // use closes the stream after decoding, and the finally then disconnects.
            // BitmapFactory.decodeStream returns null when the body is not a decodable image, and
            // that null becomes the callable's result.
            return connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            (connection as HttpURLConnection).disconnect()
        }
    }
}
