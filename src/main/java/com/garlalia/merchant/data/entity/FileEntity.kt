/*
 * Describes one file and where to reach it.
 */
package com.garlalia.merchant.data.entity

import android.net.Uri

data class FileEntity(
    var id: String,
    var display_name: String,
    var mime_type: String,
    var size: String,
    var real_path: String,
    var uri: Uri
) {
    /**
     * Defaults every field to empty values.
     */
    constructor() : this("", "", "", "", "", Uri.EMPTY)
}
