package com.example.album.activity

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * The device's media store for the tests: MediaStore's "media" provider, one files table with the
 * images and video tables as its views by media type. As for an app targeting Android 10+, it
 * refuses an insert that sets _data: it places a new item itself, at RELATIVE_PATH/DISPLAY_NAME
 * on shared storage, and hands that file out through openFile. [scan] adds a file already on
 * storage, as the device's media scanner does.
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, relative_path TEXT," +
            " bucket_id INTEGER, bucket_display_name TEXT, date_modified INTEGER, datetaken INTEGER, mime_type TEXT," +
            " media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER, orientation INTEGER, duration INTEGER)")
        return true
    }

    /** The rows a content URI names: its table's media type (images 1, video 3, files all) and its id. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>> {
        val clauses = ArrayList<String>()
        val values = ArrayList<String>()
        when (uri.pathSegments.getOrNull(1)) {
            "images" -> { clauses += "media_type = ?"; values += "1" }
            "video" -> { clauses += "media_type = ?"; values += "3" }
        }
        uri.lastPathSegment?.toLongOrNull()?.let { clauses += "_id = ?"; values += it.toString() }
        selection?.let { clauses += "($it)"; values += args.orEmpty() }
        return (if (clauses.isEmpty()) null else clauses.joinToString(" AND ")) to values.toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val (clause, values) = where(uri, selection, args)
        return db.query("files", projection, clause, values, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        require(!row.containsKey(MediaColumns.DATA) || context!!.applicationInfo.targetSdkVersion < Build.VERSION_CODES.Q) {
            "Mutation of _data is not allowed."
        }
        if (!row.containsKey(MediaColumns.DATA)) {
            val folder = Environment.getExternalStoragePublicDirectory(row.getAsString(MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
            row.put(MediaColumns.DATA, File(folder, row.getAsString(MediaColumns.DISPLAY_NAME)).path)
        }
        val type = when (uri.pathSegments.getOrNull(1)) { "images" -> 1; "video" -> 3; else -> 0 }
        return ContentUris.withAppendedId(uri, add(File(row.getAsString(MediaColumns.DATA)), type, row))
    }

    private fun add(file: File, type: Int, row: ContentValues): Long {
        row.put(MediaColumns.DISPLAY_NAME, file.name)
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, file.parentFile!!.name)
        row.put(MediaColumns.BUCKET_ID, file.parentFile!!.path.lowercase().hashCode())
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type)
        if (!row.containsKey(MediaColumns.MIME_TYPE)) row.put(MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.name))
        if (!row.containsKey(MediaColumns.DATE_MODIFIED)) row.put(MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        row.put(MediaColumns.SIZE, file.length())
        return db.insert("files", null, row)
    }

    /** Adds [file], already on storage, with the type its MIME type names and the [columns] the scanner read from it. */
    fun scan(file: File, mimeType: String, vararg columns: Pair<String, Any>): Long {
        val row = ContentValues()
        row.put(MediaColumns.DATA, file.path)
        row.put(MediaColumns.MIME_TYPE, mimeType)
        columns.forEach { (key, value) -> row.put(key, value.toString()) }
        return add(file, if (mimeType.startsWith("video")) 3 else 1, row)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = query(uri, arrayOf(MediaColumns.DATA), null, null, null).use { if (it.moveToFirst()) File(it.getString(0)) else null }
            ?: throw FileNotFoundException(uri.toString())
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        where(uri, selection, args).let { (clause, values) -> db.delete("files", clause, values) }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        where(uri, selection, args).let { (clause, whereValues) -> db.update("files", values, clause, whereValues) }

    companion object {
        /** Puts the store on the device, under MediaStore's authority. */
        fun install(): DeviceMediaStore = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
