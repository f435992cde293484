/*
 * fileService is created on first access and then reused. download passes a full URL via @Url,
 * which Retrofit uses in place of the base URL, and because of @Streaming the body is not buffered
 * in memory, so the caller must read and close it.
 */
package files

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads files by absolute URL, without the event's session token. */
object FileServiceRegistry {
    val fileService: FileService by lazy {
        Retrofit.Builder().baseUrl("https://api.example").build().create(FileService::class.java)
    }
}

interface FileService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}
