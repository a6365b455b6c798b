package upload

import media.NamedStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The whole stream is read into memory. The form field is always fileUpload.
 */
fun NamedStream.toMultipartPart(): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
            "fileUpload",
            name,
            stream.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
    )
}
