/*
 * Runs one of many small tasks against an untyped payload, chosen by the integer kind fixed at
 * construction, and returns that task's result from a zero-argument call. invoke is the only entry
 * point: it handles the simple kinds inline and forwards the rest to decodeResult, listResult,
 * intResult, stateResult or performAction, each of which switches on kind again and treats its
 * last branch as the catch-all for the remaining kind it serves. The heavier paths decode a still
 * image with bounds probing, EXIF orientation, sampling and density scaling, decode a GIF into an
 * animated drawable, and find classpath roots by parsing zip central directories. Each task casts
 * payload to the type it expects, so a mismatched payload fails with a ClassCastException. Apart
 * from the two constructor fields, the only shared state touched is the process-wide set of active
 * file paths used by kind 5.
 */
package app.dispatch3

import adapters.ItemLambda
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.u3cc
import androidx.lifecycle.u120c
import androidx.lifecycle.u16c6
import androidx.lifecycle.u345f
import androidx.room.u1d2a
import attribution.AttributionReporter
import attribution.ReportAttributionTask
import brush.ShaderBrushState
import builders.ElementsLambda
import classpath.ResourceRoots
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import compat.Analytics
import database.DatabaseRef
import datastore.ScratchState
import decode.BitmapDecoder
import decode.BitmapPaints
import decode.DecodeResult
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifInputStream
import decode.ExifMimeTypes
import decode.FrameDelayRewritingSource
import decode.GifDecoder
import decode.ResourceMetadata
import descriptors.ContextualDescriptor
import descriptors.DescriptorImpl
import descriptors.OpenKind
import descriptors.SerialDescriptor
import dimension.DimensionMath
import elements.ElementSerializer
import encoding.DescriptorSlot
import exif.ExifReader
import functions.Callback
import geometry.PackedSize
import gif.MovieDrawable
import hashing.DescriptorHashes
import items.ItemSource
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import loader.ImageLoaderHolder
import metadata.SourceMetadata
import popup.PopupLayout
import progress.IntProvider
import redeem.RedeemTask
import redeem.RedeemViewModel
import request.RequestData
import review.ReviewHost
import reviewclient.ReviewService
import rewards.RewardArgs
import screen.ScreenState
import screens.DefaultScreenState
import snapshot.SnapshotStateFactory
import snapshot.StateFactories
import sqlite.DatabaseConfig
import sqlite.OpenHelper
import state.StateHolder
import state.ValueState
import stream.Path
import stream.StreamSource
import stream.ZipFileSystem
import support.Utils
import support.ViewModelLookup
import text.TextSearch
import textinput.InputConnectionSource
import textinput.InputMethodHolder
import textinput.ParameterChecks
import tls.HandshakeHolder
import transform.PixelOpacity
import util.Helpers
import steps.ShowBonusDialogJob
import steps.WalletUseCase
import withdraw.TransferTask
import withdraw.TransferViewModel
import zipfilters.EntryPredicate
import ziprecords.CentralDirectory
import zipreading.ZipReader

/**
 * Zero-argument function object; [kind] selects which task runs on [payload].
 */
class SwitchFunction(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : app.jvm.u3abc(0), Callback {

    /**
     * The result type depends on kind, and action kinds return Unit so every call yields a value.
     * Any kind outside 0 to 28 reaches stateResult, whose default branch casts payload to
     * DefaultScreenState.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val layout = (payload as TextLayoutHolder).layout
            LayoutWrapper(layout)
        }

        1 -> {
            // The service is looked up by its string name from the view's own context; a null
            // lookup makes the non-null cast throw instead of returning null.
            val systemService = (payload as InputMethodHolder).view.context.getSystemService("input_method")
            systemService as InputMethodManager
        }

        2 -> {
            val view = (payload as InputConnectionSource).view
            // The false argument tells BaseInputConnection the view is not a full editor.
            BaseInputConnection(view, false)
        }

        3 -> {
            val state = payload as ShaderBrushState
            // A shader is built only when the stored size is neither the UNSPECIFIED sentinel nor
            // empty; otherwise the result is null, so callers must handle a missing shader.
            if ((state.sizeState.value as PackedSize).packedValue != PackedSize.UNSPECIFIED &&
                !PackedSize.isEmpty((state.sizeState.value as PackedSize).packedValue)
            ) {
                state.brush.createShader((state.sizeState.value as PackedSize).packedValue)
            } else {
                null
            }
        }

        4 -> {
            val layout = payload as PopupLayout
            // True only when both the parent bounds and the popup content size are known; either
            // one missing gives false.
            PopupLayout.parentBoundsOf(layout) != null && layout.getPopupContentSize_bOM6tXw() != null
        }

        5 -> {
            // The file comes from the state's producer, and its absolute path is registered in a
            // process-wide set under a shared lock so the check and the add happen together. A
            // second registration of the same path fails the check with an IllegalStateException;
            // two File objects naming the same absolute path count as duplicates.
            val file = (payload as ScratchState).produceFile.invoke() as File
            val absolutePath = file.absolutePath
            synchronized(ScratchState.activeFilesLock) {
                val activeFiles = ScratchState.activeFiles
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: " + file +
                        ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }

        6 -> {
            val owner = payload as u120c
            val factory = u345f(0)
            // The key string is fixed, so every call with the same owner asks the lookup for the
            // same entry.
            ViewModelLookup(owner, factory)
                .get(u16c6::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as u16c6
        }

        7 -> u1d2a.`_access$createNewStatement`(payload as u1d2a)

        8 -> {
            val config = payload as DatabaseConfig
            val helper: SQLiteOpenHelper
            // On API 23 and above, a named database with useNoBackupDirectory is opened by
            // absolute path under noBackupFilesDir; otherwise the configured name is passed as is,
            // which may be null.
            if (Build.VERSION.SDK_INT >= 23 && config.name != null && config.useNoBackupDirectory) {
                val context = config.context
                val noBackupFilesDir = context.noBackupFilesDir
                val file = File(noBackupFilesDir, config.name)
                helper = OpenHelper(
                    config.context,
                    file.absolutePath,
                    DatabaseRef(null),
                    config.callback,
                    config.allowDataLossOnRecovery,
                )
            } else {
                helper = OpenHelper(
                    config.context,
                    config.name,
                    DatabaseRef(null),
                    config.callback,
                    config.allowDataLossOnRecovery,
                )
            }
            // Write-ahead logging is applied to the helper after it is constructed, on both
            // branches.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }

        // Builds an empty slot array the same length as the serializer array; three serializers
        // give three null slots.
        9 -> arrayOfNulls<DescriptorSlot>((payload as Array<ElementSerializer>).size)
        10 -> (payload as ImageLoaderHolder).lazyRequest.value as RequestData
        11 -> decodeResult()
        12 -> decodeResult()
        13 -> (((payload as StateHolder) as ValueState).value as Number).toFloat()
        14 -> {
            val context = (payload as ReviewHost).context
            val applicationContext = context.applicationContext
            // The application context is preferred so the service does not hold the caller's
            // context; when it is null the given context is used.
            val service = ReviewService(applicationContext ?: context)
            com.google.android.play.core.review.u5dd(service)
        }

        15 -> {
            // Action kinds 15, 19, 20 and 21 run their side effect and report Unit.
            performAction()
            Unit
        }

        16 -> intResult()
        17 -> stateResult()
        18 -> stateResult()
        19 -> {
            performAction()
            Unit
        }

        20 -> {
            performAction()
            Unit
        }

        21 -> {
            performAction()
            Unit
        }

        22 -> ItemLambda(payload as ItemSource, 2)
        23 -> Utils.arrayToList(payload as Array<Any?>)
        // Kind 24 hands the payload back unchanged.
        24 -> payload
        25 -> {
            val serializer = payload as BaseClassSerializer
            // The descriptor has a fixed polymorphic serial name, the open kind and no type
            // parameters, with its elements supplied by the lambda over this serializer; it is
            // then wrapped as a contextual descriptor bound to the serializer's baseClass.
            val descriptor = Utils.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                OpenKind.INSTANCE,
                arrayOf<SerialDescriptor>(),
                ElementsLambda(serializer, 9),
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }

        26 -> intResult()
        27 -> listResult()
        28 -> listResult()
        else -> stateResult()
    }

    /**
     * Kind 11 decodes a still bitmap; every other kind that reaches here, kind 12 from invoke,
     * decodes a GIF.
     */
    fun decodeResult(): DecodeResult {
        when (kind) {
            11 -> {
                val decoder = payload as BitmapDecoder
                val options = BitmapFactory.Options()
                val source = decoder.source
                // Read errors are captured in the wrapper's exception field rather than escaping
                // mid-decode, so after each BitmapFactory pass the captured exception is checked
                // and rethrown.
                val safeSource = ExceptionCatchingSource(source.source())
                val bufferedSource = app.jvm.u4ab.ᓢ(safeSource)
                // The bounds-only pass fills outWidth, outHeight and outMimeType without
                // allocating pixels; it reads through peek so the buffered bytes stay available
                // for the EXIF read and the full decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsException = safeSource.exception as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                val paint = BitmapPaints.paint
                val outMimeType = options.outMimeType
                val exifMimeTypes = ExifMimeTypes.SUPPORTED
                // Ordinal 0 never applies EXIF, 1 applies it only for MIME types in the supported
                // set, and 2 always does.
                val applyExif = when (decoder.exifOrientationPolicy.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && ExifMimeTypes.SUPPORTED.contains(outMimeType)
                    2 -> true
                    else -> throw u3cc(0)
                }
                val exifData: ExifData
                if (applyExif) {
                    val debug = ExifReader.DEBUG
                    val exifStream = bufferedSource.peek().inputStream()
                    val reader = ExifReader(ExifInputStream(exifStream))
                    // The Orientation attribute is read from a second peeked stream; a missing or
                    // unparsable value falls back to 1, which gives no flip and no rotation.
                    val flipAttribute = reader.getAttribute("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.intValue(reader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 are the mirrored ones.
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                        flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = reader.getAttribute("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.intValue(reader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Worked values: orientation 8 gives 270 degrees with no flip, and orientation
                    // 7 gives 90 degrees with a flip.
                    val rotationDegrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = ExifData(isFlipped, rotationDegrees)
                } else {
                    exifData = ExifData.NONE
                }
                // The EXIF read can also capture a source error, so it is rethrown before the
                // options are configured.
                val exifException = safeSource.exception as Exception?
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val decodeOptions = decoder.options
                if (sdkInt >= 26) {
                    val space = decodeOptions.colorSpace
                    if (space != null) {
                        Analytics.applyColorSpace(options, space)
                    }
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                var config: Bitmap.Config? = decodeOptions.config
                val rotation = exifData.rotationDegrees
                val flipped = exifData.isFlipped
                // When a flip or rotation is pending, a null or hardware config is replaced with
                // ARGB_8888, because the transform step below creates a new bitmap with the
                // decoded bitmap's config and draws into it through a Canvas.
                if ((flipped || rotation > 0) && (config == null || Helpers.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG data has no alpha channel, so when allowed an ARGB_8888 target is reduced
                // to RGB_565 to halve the bytes per pixel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that config unless HARDWARE
                // was requested.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = source.metadata()
                val isResourceMetadata = metadata is ResourceMetadata
                val rotationForSize = exifData.rotationDegrees
                val context = decodeOptions.context
                val size = decodeOptions.size
                // For a resource at original size, no sampling is done and BitmapFactory scales
                // from the resource's density to the display density.
                if (isResourceMetadata && SourceMetadata.isOriginalSize(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as ResourceMetadata).density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Swap the source dimensions when the image is rotated by a quarter turn.
                            val srcWidth = if (rotationForSize == 90 || rotationForSize == 270) outHeight else outWidth
                            val srcHeight = if (rotationForSize == 90 || rotationForSize == 270) outWidth else outHeight
                            val scale = decodeOptions.scale
                            val dstWidth = if (SourceMetadata.isOriginalSize(size)) {
                                srcWidth
                            } else {
                                DimensionMath.toPixels(size.width, scale)
                            }
                            val dstHeight = if (SourceMetadata.isOriginalSize(size)) {
                                srcHeight
                            } else {
                                DimensionMath.toPixels(size.height, scale)
                            }
                            // Ratios use integer division and then the highest power of two not
                            // above it. For a 4000x3000 source and a 1000x1000 target, width gives
                            // 4 and height gives highestOneBit(3), which is 2; ordinal 0 takes the
                            // minimum, 2, and ordinal 1 the maximum, 4. A target larger than the
                            // source gives 0, clamped to 1 below.
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw u3cc(0)
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // These are the remaining scale factors after sampling. Continuing the
                            // example with a sample size of 2, width gives 1000 / 2000 = 0.5 and
                            // height gives 1000 / 1500 ≈ 0.667, and ordinal 0 keeps the larger,
                            // 0.667. With a sample size of 4, width gives 1.0 and height gives
                            // 1.333, and ordinal 1 keeps the smaller, 1.0, so no scaling follows.
                            val widthPercent = dstWidth / (srcWidth / sample)
                            val heightPercent = dstHeight / (srcHeight / sample)
                            var multiplier = when (scale.ordinal) {
                                0 -> Math.max(widthPercent, heightPercent)
                                1 -> Math.min(widthPercent, heightPercent)
                                else -> throw u3cc(0)
                            }
                            // With allowInexactSize set the image is never scaled up past its
                            // sampled size.
                            if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                                multiplier = 1.0
                            }
                            options.inScaled = multiplier != 1.0
                            if (options.inScaled) {
                                if (multiplier > 1.0) {
                                    // BitmapFactory scales by inTargetDensity / inDensity, so the
                                    // multiplier is encoded as a ratio with Int.MAX_VALUE on one
                                    // side to keep precision; a multiplier of 0.667 leaves
                                    // inDensity at Int.MAX_VALUE and sets inTargetDensity to about
                                    // 0.667 times it.
                                    options.inDensity = Helpers.roundToInt(Int.MAX_VALUE / multiplier)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Helpers.roundToInt(Int.MAX_VALUE * multiplier)
                                }
                            }
                        } else {
                            // When the bounds pass reported no usable width or height, the image
                            // is decoded with no sampling and no scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // Unlike the earlier peeked passes, this read consumes the buffered source, and
                // use closes it afterwards even if decoding throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                val decodeException = safeSource.exception as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                // A null bitmap with no captured source error means the bytes were not a decodable
                // image, and checkNotNull throws an IllegalStateException.
                var bitmap: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                bitmap.density = context.resources.displayMetrics.densityDpi
                // The matrix first mirrors about the center, then rotates about the center, then
                // translates so the mapped bounds start at the origin. For a 400x300 bitmap
                // rotated 90 degrees about (200, 150), the mapped rect has left 50 and top -50, so
                // it is shifted by (-50, 50) into a 300x400 output.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    val outputBitmap = if (rotationForSize == 90 || rotationForSize == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outputBitmap).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The decoded bitmap is recycled once it has been drawn into the output, and
                    // the output replaces it.
                    bitmap.recycle()
                    bitmap = outputBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result counts as sampled when the image was subsampled or density-scaled in
                // either direction.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(drawable, isSampled)
            }

            else -> {
                val decoder = payload as GifDecoder
                val source = decoder.source
                val gifSource: StreamSource
                // When a minimum frame delay is enforced, the source is wrapped so frame delays
                // are rewritten as the stream is read.
                if (decoder.enforceMinimumFrameDelay) {
                    val frameDelayDefault = FrameDelayRewritingSource.DEFAULT
                    gifSource = app.jvm.u4ab.ᓢ(FrameDelayRewritingSource(source.source()))
                } else {
                    gifSource = source.source()
                }
                val movie = gifSource.use { Movie.decodeStream(it.inputStream()) }
                // A null movie or one with zero width or height fails the check with an
                // IllegalStateException; the source is already closed by use at this point.
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
                val opaque = movie.isOpaque
                val decodeOptions = decoder.options
                // Opaque GIFs use RGB_565 when allowed; otherwise the requested config is used,
                // with HARDWARE replaced by ARGB_8888 on API 26 and above.
                val config = if (opaque && decodeOptions.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else {
                    val requested = decodeOptions.config
                    if (Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        decodeOptions.config
                    }
                }
                val drawable = MovieDrawable(movie, config, decodeOptions.scale)
                // Each parameter entry is passed to verify, and the drawable's repeat count,
                // transformation and opacity are then set to fixed values whatever those entries
                // hold.
                ParameterChecks.verify(decodeOptions.parameters.entries["coil#repeat_count"])
                drawable.repeatCount = -1
                ParameterChecks.verify(decodeOptions.parameters.entries["coil#animation_start_callback"])
                ParameterChecks.verify(decodeOptions.parameters.entries["coil#animation_end_callback"])
                ParameterChecks.verify(decodeOptions.parameters.entries["coil#animated_transformation"])
                drawable.transformation = null
                drawable.pixelOpacity = PixelOpacity.UNCHANGED
                drawable.isTransformed = false
                // The drawable is invalidated after its properties change so it redraws with them.
                drawable.invalidateSelf()
                // GIF results are always reported as not sampled.
                return DecodeResult(drawable, false)
            }
        }
    }

    /**
     * Kind 27 returns the peer's certificates; every other kind that reaches here, kind 28 from
     * invoke, returns classpath roots as pairs of file system and path.
     */
    fun listResult(): List<Any> {
        when (kind) {
            27 -> {
                // The !! throws a NullPointerException when no certificate provider is set, and
                // each certificate must be an X509Certificate or the cast throws.
                val supplier = (payload as HandshakeHolder).certificatesProvider!!
                val certificates = supplier.get() as Iterable<Certificate>
                return certificates.map { it as X509Certificate }
            }

            else -> {
                val roots = payload as ResourceRoots
                val loader = roots.classLoader
                // Only URLs with the file protocol become directory roots; others, such as jar
                // URLs, are dropped here.
                val directoryRoots = Collections.list(loader.getResources("")).mapNotNull { url ->
                    val fileSystem = roots.fileSystem
                    if (url.protocol != "file") {
                        null
                    } else {
                        val separator = Path.SEPARATOR
                        Pair(fileSystem, androidx.work.u375a.ㇻ(File(url.toURI())))
                    }
                }
                // Manifest URLs of the form jar:file:...!... become archive roots. For
                // jar:file:/a/b.jar!/META-INF/MANIFEST.MF, the substring from index 4 up to the
                // '!' is file:/a/b.jar. Anything without the prefix or the '!' is skipped.
                val manifestRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val location = url.toString()
                    if (!TextSearch.startsWith(location, "jar:file:", false)) {
                        return@mapNotNull null
                    }
                    val separatorIndex = TextSearch.positionOf(location, "!", 6)
                    if (separatorIndex == -1) {
                        return@mapNotNull null
                    }
                    val separator = Path.SEPARATOR
                    val archivePath = location.substring(4, separatorIndex)
                    val zipPath = androidx.work.u375a.ㇻ(File(URI.create(archivePath)))
                    val predicate = EntryPredicate.DEFAULT
                    val fileSystem = roots.fileSystem
                    // The archive is opened read-only and its central directory is turned into an
                    // index for a zip file system; use closes the handle whether parsing succeeds
                    // or throws.
                    val zipFileSystem = fileSystem.openReadOnly(zipPath).use { handle ->
                        // Scan backwards from the end of the file for the end-of-central-directory record.
                        var scanOffset = handle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The scan moves back one byte at a time and gives up once it passes 65536
                        // bytes below the starting offset; a file shorter than 22 bytes fails
                        // before any scan.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: CentralDirectory
                        var commentLength = 0
                        while (true) {
                            val eocd = app.jvm.u4ab.ᓢ(handle.source(scanOffset))
                            try {
                                if (eocd.readIntLe() == 101010256) {
                                    val diskNumber = eocd.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = eocd.readShortLe().toInt() and 0xffff
                                    val entryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                    // Only single-disk archives are accepted: the disk numbers
                                    // must be zero and the entry count on this disk must equal the
                                    // total.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    eocd.skip(4L)
                                    // The mask reads the offset as an unsigned 32-bit value so
                                    // large offsets do not turn negative.
                                    val centralDirectoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                                    commentLength = eocd.readShortLe().toInt() and 0xffff
                                    record = CentralDirectory(entryCount, centralDirectoryOffset, commentLength)
                                    eocd.readUtf8(commentLength.toLong())
                                    break
                                }
                            } finally {
                                // Each probe source is closed in finally, including when a read
                                // fails partway through a candidate record.
                                eocd.close()
                            }
                            scanOffset += -1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, when present, sits just before the end-of-central-directory record.
                        val locatorOffset = scanOffset - 20
                        // The locator is checked only when there is room for it before the end
                        // record.
                        if (locatorOffset > 0L) {
                            app.jvm.u4ab.ᓢ(handle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithCentralDirectory = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // The locator must report exactly one disk, with the central
                                    // directory on disk zero.
                                    if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    app.jvm.u4ab.ᓢ(handle.source(zip64RecordOffset)).use { zip64Record ->
                                        val signature = zip64Record.readIntLe()
                                        // A locator that points somewhere without the zip64 record
                                        // signature makes the archive unreadable, and the message
                                        // shows both values in hex.
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipReader.toHex(101075792) +
                                                    " but was " + ZipReader.toHex(signature)
                                            )
                                        }
                                        zip64Record.skip(12L)
                                        val diskNumber = zip64Record.readIntLe()
                                        val diskWithCentralDirectoryStart = zip64Record.readIntLe()
                                        val entryCount = zip64Record.readLongLe()
                                        // As with the end record, the entry counts must agree and
                                        // both disk numbers must be zero.
                                        if (entryCount != zip64Record.readLongLe() || diskNumber != 0 ||
                                            diskWithCentralDirectoryStart != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Record.skip(8L)
                                        val centralDirectoryOffset = zip64Record.readLongLe()
                                        record = CentralDirectory(entryCount, centralDirectoryOffset, commentLength)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.offset
                        val entries = ArrayList<Any>()
                        app.jvm.u4ab.ᓢ(handle.source(centralDirectoryOffset)).use { centralDirectory ->
                            val entryCount = record.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = ZipReader.readEntry(centralDirectory)
                                // Each entry's local header must start before the central
                                // directory; an offset at or past it rejects the whole archive.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries accepted by the default predicate go into the
                                // index.
                                if (predicate.invoke(entry) as Boolean) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        val index = ZipReader.buildIndex(entries)
                        ZipFileSystem(zipPath, fileSystem, index)
                    }
                    // Each archive is exposed at the root path of its zip file system.
                    Pair(zipFileSystem, ResourceRoots.ROOT)
                }
                // Archive roots come before directory roots in the returned list.
                return manifestRoots + directoryRoots
            }
        }
    }

    /**
     * Kind 16 reads an int from the provider; every other kind that reaches here, kind 26 from
     * invoke, computes a descriptor hash over the descriptor and its element descriptors.
     */
    fun intResult(): Int? = when (kind) {
        16 -> (payload as IntProvider).readInt()
        else -> {
            val descriptor = payload as DescriptorImpl
            DescriptorHashes.hashCodeOf(descriptor, descriptor.elementDescriptors)
        }
    }

    /**
     * Kinds 17 and 18 build a screen state from their argument types; any other kind returns the
     * payload itself as a DefaultScreenState.
     */
    fun stateResult(): ScreenState = when (kind) {
        17 -> StateFactories.create(payload as RewardArgs)
        18 -> StateFactories.create(payload as GameRewardedArgs)
        else -> payload as DefaultScreenState
    }

    /**
     * Kinds 15, 19 and 20 have their own branches; every other kind that reaches here, kind 21
     * from invoke, runs the bonus-dialog branch.
     */
    fun performAction() {
        when (kind) {
            15 -> {
                val attribution = payload as TenjinAttribution?
                val reporter = AttributionReporter.INSTANCE
                // A null attribution launches nothing; otherwise a report task with a fixed event
                // name is launched on the snapshot scope.
                if (attribution != null) {
                    Helpers.launch(
                        SnapshotStateFactory.scope,
                        null,
                        null,
                        ReportAttributionTask("tenjin_request_result", attribution, null),
                        3,
                    )
                }
            }

            19 -> {
                val viewModel = payload as TransferViewModel
                // The transfer task is started for the view model before the click event is
                // logged.
                app.jvm.u4ab.ޒ(viewModel, TransferTask(viewModel, null))
                Helpers.logEvent("click_withdraw_transfer")
            }

            20 -> {
                val viewModel = payload as RedeemViewModel
                // The redeem branch follows the same order as the transfer branch: start the task,
                // then log the click.
                app.jvm.u4ab.ޒ(viewModel, RedeemTask(viewModel, null))
                Helpers.logEvent("click_withdraw_redeem")
            }

            else -> {
                // Here the click event is logged before the bonus-dialog job starts, the reverse
                // of the two branches above.
                Helpers.logEvent("click_step_newuser")
                val useCase = payload as WalletUseCase
                app.jvm.u4ab.ޒ(useCase, ShowBonusDialogJob(false, useCase, null))
            }
        }
    }
}
