/*
 * Reports and clears the app's internal and external cache directories; size is summed recursively
 * over files and shown as K, M or G with two decimals.
 */
package com.garlalia.merchant.util

import android.content.Context
import java.io.File
import java.util.Locale

object DataCleanManager {

    fun getTotalCacheSize(context: Context): String =
        formatSize(cacheDirs(context).sumOf { sizeOf(it) })

    fun clearAllCache(context: Context) {
        // Deletes the contents but keeps the directories themselves.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir can be null and is then dropped.
     */
    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /**
     * For example 1536 bytes gives 1.5 KB and "1.50K"; zero gives "0M".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        return when {
            size <= 0L -> "0M"
            kb < 1024 -> String.format(Locale.US, "%.2fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fM", kb / 1024)
            else -> String.format(Locale.US, "%.2fG", kb / 1024 / 1024)
        }
    }
}
