// Stand-in for uCrop's UCropActivity. It honours the extras the app passes as strings
// (com.yalantis.ucrop.InputUri, OutputUri, AspectRatioX/Y, MaxSizeX/Y): it shows the picture and,
// when the user taps the button, cuts the largest centred part of the requested aspect, scales it
// down to fit the maximum size, writes it to the output URI (PNG for a .png name, else JPEG) and
// returns RESULT_OK with the output URI under com.yalantis.ucrop.OutputUri, as uCrop does. Back
// cancels; a picture that cannot be read or written ends with RESULT_ERROR (96) and the error under
// com.yalantis.ucrop.Error.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.IOException

class UCropActivity : Activity() {
    private var source: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>("$PREFIX.InputUri")
        source = input?.let { uri ->
            try {
                open(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }
        if (source == null) {
            finishWithError(IOException("cannot read $input"))
            return
        }
        val root = FrameLayout(this)
        root.addView(ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(source)
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(Button(this).apply {
            id = android.R.id.button1
            text = "裁剪"
            setOnClickListener { crop() }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        setContentView(root)
    }

    private fun open(uri: Uri) =
        if (uri.scheme == "file") java.io.FileInputStream(uri.path!!) else contentResolver.openInputStream(uri)

    private fun crop() {
        val bitmap = source ?: return
        val output = intent.getParcelableExtra<Uri>("$PREFIX.OutputUri")
        val ratioX = intent.getFloatExtra("$PREFIX.AspectRatioX", 0f)
        val ratioY = intent.getFloatExtra("$PREFIX.AspectRatioY", 0f)
        // Without an aspect the whole picture is kept.
        val aspect = if (ratioX > 0f && ratioY > 0f) ratioX / ratioY else bitmap.width.toFloat() / bitmap.height
        var w = bitmap.width
        var h = (w / aspect).toInt()
        if (h > bitmap.height) {
            h = bitmap.height
            w = (h * aspect).toInt()
        }
        w = w.coerceAtLeast(1)
        h = h.coerceAtLeast(1)
        var result = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        val maxX = intent.getIntExtra("$PREFIX.MaxSizeX", 0)
        val maxY = intent.getIntExtra("$PREFIX.MaxSizeY", 0)
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            val scale = minOf(maxX.toFloat() / w, maxY.toFloat() / h)
            result = Bitmap.createScaledBitmap(result, (w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1), true)
        }
        try {
            val stream = output?.let { if (it.scheme == "file") java.io.FileOutputStream(it.path!!) else contentResolver.openOutputStream(it) } ?: throw IOException("no output uri")
            stream.use {
                val png = output.path?.endsWith(".png", ignoreCase = true) == true
                result.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }
        } catch (e: IOException) {
            finishWithError(e)
            return
        }
        setResult(RESULT_OK, Intent().putExtra("$PREFIX.OutputUri", output))
        finish()
    }

    private fun finishWithError(error: Throwable) {
        setResult(RESULT_ERROR, Intent().putExtra("$PREFIX.Error", error))
        finish()
    }

    companion object {
        private const val PREFIX = "com.yalantis.ucrop"
        const val RESULT_ERROR = 96
    }
}
