/*
 * Acts as the app's single data gateway, combining per-domain network calls, local cache and
 * secrets databases, shared preferences and the system Calendar Provider. Network methods fetch
 * through ApiClientRegistry, then write results such as activation codes, passwords, session
 * tokens, event data and profiles into AppDatabases, keyed by the event domain. Other methods read
 * those rows back, so login or register must have succeeded for a domain before getSessionToken or
 * getActivationCode can find anything for it. Most methods wrap their outcome in a SuccessResult
 * or ErrorResult rather than throwing, while the calendar helpers return plain values or null.
 */
package repository

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import android.webkit.MimeTypeMap
import app.AppReference
import app.calendar.CalendarInfo
import app.calendar.EventInfo
import callbacks.CallCancelHandler
import callbacks.ContinuationCallback
import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.data.api.model.EventDomain
import com.ralrolor.android.data.api.model.Leaderboard
import com.ralrolor.android.data.api.model.LoginRequest
import com.ralrolor.android.data.api.model.PasswordUpdateRequest
import com.ralrolor.android.data.api.model.Profile
import com.ralrolor.android.data.api.model.ProfileImageUploadUrlRequest
import com.ralrolor.android.data.api.model.QrRequest
import com.ralrolor.android.data.api.model.QrResponse
import com.ralrolor.android.data.api.model.RegisterRequest
import com.ralrolor.android.data.api.model.ResendActivationCodeRequest
import com.ralrolor.android.data.api.model.SessionStarRequest
import com.ralrolor.android.data.api.model.SessionToken
import data.AppDatabases
import app.entity.ActivationCodeEntity
import app.entity.EventDataEntity
import app.entity.PasswordEntity
import app.entity.ProfileEntity
import app.entity.SessionTokenEntity
import db.error.DbQueryException
import files.FileServiceRegistry
import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogRouter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import prefetch.ImagePrefetcher
import api.client.ApiClientRegistry
import app.api.ActivationApi

/**
 * The class has no fields of its own; all state lives in the shared AppDatabases, registries and
 * preferences it reaches, so separate instances see the same data.
 */
class Repository {

    // region Database
    suspend fun purgeEvent(domain: String): Resource<Boolean> {
        // Deletes run one at a time, and the first one that throws ends the method with an
        // ErrorResult, leaving earlier deletions in place. Only the event data cache and the three
        // secrets tables are cleared; the cached profile is not touched here.
        return try {
            // remove cached event data
            AppDatabases.cache.eventDataDao().deleteByDomain(domain = domain)

            // The session token, password and activation code for the domain are removed so that
            // no credentials survive for an event the user has left.
            AppDatabases.secrets.apply {
                sessionTokenDao().deleteByDomain(domain = domain)
                passwordDao().deleteByDomain(domain = domain)
                activationCodeDao().deleteByDomain(domain = domain)
            }

            // report success
            SuccessResult(
                true
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * There is no try block here, so a database or JSON parsing exception reaches the caller
     * instead of becoming an ErrorResult.
     */
    suspend fun getEventData(domain: String): Resource<EventData> {
        // Each stored JSON column is turned back into its model by its own serializer; a null
        // column leaves that field null, while chatList falls back to an empty list when its
        // parser returns null.
        val eventData = AppDatabases.cache.eventDataDao().findByDomain(
            domain = domain
        )?.let {
            EventData(
                attendee = it.attendeeJson?.let { json -> EventDataEntity.attendeeSerializer.value.fromJson(json) },
                event = it.eventJson?.let { json -> EventDataEntity.eventSerializer.value.fromJson(json) },
                screenMap = it.screenMapJson?.let { json -> EventDataEntity.screenMapSerializer.value.fromJson(json) },
                sessionZnisStarred = it.sessionZNISStarredJson?.let { json -> EventDataEntity.integerListSerializer.value.fromJson(json) },
                sessionList = it.sessionListJson?.let { json -> EventDataEntity.sessionListSerializer.value.fromJson(json) },
                sponsorList = it.sponsorListJson?.let { json -> EventDataEntity.sponsorListSerializer.value.fromJson(json) },
                presenterList = it.presenterListJson?.let { json -> EventDataEntity.presenterListSerializer.value.fromJson(json) },
                chatList = EventDataEntity.chatListSerializer.value.fromJson(it.chatListJson) ?: listOf(),
            )
        }

        // A missing row is the only case that becomes an ErrorResult, carrying a DbQueryException
        // with code 1 and the domain in its message.
        if (eventData != null) {
            return SuccessResult(
                eventData
            )
        } else {
            return ErrorResult(
                DbQueryException(
                    "Didn't find event data for event with: domain '$domain'",
                    1
                )
            )
        }
    }

    /**
     * The steps run in a fixed order: fetch from the domain's service using the activation code,
     * write the cache, then start image prefetching; a failure at any step returns an ErrorResult.
     */
    suspend fun refreshEventData(domain: String, activationCode: String): Resource<EventData> {
        return try {
            // get event data
            val eventData =
                ApiClientRegistry.INSTANCE.getService(domain).getAppData(
                    accessCode = activationCode
                )

            // cache data
            try {
                // If the cache write throws, the fetched data is not returned, even though the
                // network call succeeded.
                AppDatabases.cache.eventDataDao().insertAll(
                    EventDataEntity.create(
                        eventDomain = domain, eventData = eventData
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // start prefetching
            try {
                // A prefetch failure also yields an ErrorResult, although by this point the fresh
                // event data is already stored in the cache.
                ImagePrefetcher.prefetchAll(
                    eventData
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // report success
            SuccessResult(
                eventData
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * The profile is fetched from the network every time and stored as JSON in the cache; success
     * requires both the fetch and the cache write to complete.
     */
    suspend fun getProfile(domain: String): Resource<Profile> {
        return try {
            val apiService =
                ApiClientRegistry.INSTANCE.getService(domain)

            // get profile data
            val profile = apiService.getProfile()

            // The cache write has its own catch so that a storage error is reported even though
            // the profile was received.
            try {
                // cache profile data
                AppDatabases.cache.profileDao().insertAll(
                    ProfileEntity(
                        0L, domain,
                        ProfileEntity.profileAdapter.value.toJson(profile), 0
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // report success
            SuccessResult(
                profile
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * A domain with no stored password gives SuccessResult(null), not an error, unlike
     * getSessionToken, which treats a missing value as a failure.
     */
    suspend fun getPassword(domain: String): Resource<String?> {
        return try {
            // get stored password
            val password = AppDatabases.secrets.passwordDao().findByDomain(
                domain = domain
            )?.password

            // report success
            SuccessResult(
                password
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * The token is saved by login or register; until one of them succeeds for this domain, this
     * returns an ErrorResult holding a DbQueryException with code 1.
     */
    suspend fun getSessionToken(domain: String): Resource<String> {
        return try {
            // get session token
            val token = AppDatabases.secrets.sessionTokenDao().findByDomain(
                domain = domain
            )?.sessionToken

            // validate token exists
            if (token != null) {
                SuccessResult(
                    token
                )
            } else {
                ErrorResult(
                    DbQueryException(
                        "Didn't find sessionToken for event with: domain '$domain'",
                        1
                    )
                )
            }
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Unlike most methods here, DAO exceptions are not caught and propagate to the caller; only a
     * missing row becomes an ErrorResult.
     */
    suspend fun getActivationCode(domain: String): Resource<ActivationCodeEntity> {
        // get activation code
        val domainActivationCode = AppDatabases.secrets.activationCodeDao().findByDomain(
            domain = domain
        )

        // validate code exists
        return if (domainActivationCode != null) {
            SuccessResult(
                domainActivationCode
            )
        } else {
            ErrorResult(
                DbQueryException(
                    "Didn't find activationCode for event with: domain '$domain'",
                    1
                )
            )
        }
    }

    /**
     * Always returns a SuccessResult, with an empty list when no codes are stored; DAO exceptions
     * propagate.
     */
    suspend fun getActivationCodeList(): Resource<List<ActivationCodeEntity>> {
        // get activation codes
        val domainActivationCodeList = AppDatabases.secrets.activationCodeDao().getAll()

        // map to a resource
        return SuccessResult(
            domainActivationCodeList
        )
    }

    /**
     * Counts the stored activation codes whose domain also has cached event data. For example,
     * codes for domains a, b and c with cached data for a and c give 2.
     */
    suspend fun getRegisteredEventCount(): Resource<Int> {
        val activationCodeList = AppDatabases.secrets.activationCodeDao().getAll()
        val domainList = AppDatabases.cache.eventDataDao().getDomains()

        // Each matching code is counted, so two stored codes for the same cached domain would add
        // 2.
        return SuccessResult(
            activationCodeList.filterTo(ArrayList()) {
                activationCode -> domainList.contains(activationCode.domain)
            }.size
        )
    }

    // endregion

    // region Api

    /**
     * Checks if an app can be initialized
     *
     * @param domain Event domain to initialize
     */
    suspend fun initialize(domain: String): Resource<EventDomain> {
        return try {
            // Uses the shared apiService rather than a per-domain service, because the domain is
            // only being checked at this point; if the instance is not an ActivationApi, the
            // ClassCastException is caught and returned as an ErrorResult.
            val apiService = (ApiClientRegistry.apiService.value as ActivationApi)

            // initialize activation
            val eventDomain = apiService.initializeActivation(
                domain = domain
            )

            // report success
            SuccessResult(eventDomain)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Logs in (activation) to an app
     *
     * @param domain Event domain used to get the appropriate api services
     * @param activationCode User provided constant used to login/activate
     * @param password User provided password, sent as an empty string when missing
     */
    suspend fun login(domain: String, activationCode: String, password: String?): Resource<SessionToken> {
        // Order matters: the server login must succeed before anything is cached. Then the
        // activation code is stored, followed by the session token. The password itself is not
        // cached by this method.
        return try {
            val apiService =
                ApiClientRegistry.INSTANCE.getService(domain)

            // activate event
            val session = apiService.login(
                request = LoginRequest(
                    activationCode,
                    password ?: ""
                )
            )

            // If this insert fails, the method returns before the session token is stored, so
            // getSessionToken will still find nothing for the domain.
            try {
                // cache activation code
                AppDatabases.secrets.activationCodeDao().insertAll(
                    ActivationCodeEntity(
                        0L,
                        domain,
                        activationCode
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // If this insert fails, the activation code written just above stays stored while the
            // token is missing.
            try {
                // cache session token
                AppDatabases.secrets.sessionTokenDao().insertAll(
                    SessionTokenEntity(
                        0L, domain,
                        session.sessionToken
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // report success
            SuccessResult(session)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Resend activationCode to user
     *
     * @param domain Event domain used to resend the appropriate activationCode
     */
    suspend fun resendActivationCode(domain: String): Resource<String> {
        // Like initialize, this goes through the shared ActivationApi instance; on success, the
        // server's message text is passed back to the caller.
        return try {
            // make request
            val response = (ApiClientRegistry.apiService.value as ActivationApi).resendActivationCode(
                body = ResendActivationCodeRequest(
                    domain
                )
            )
            // report success
            SuccessResult(
                response.message
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Updates the attendee profile and reloads it
     *
     * @param domain Event domain used to get the appropriate api services
     * @param profile Profile data to send
     */
    suspend fun updateProfile(domain: String, profile: Profile): Resource<Profile> {
        // The update call's own response is not used; the result comes from getProfile, which
        // fetches the profile again and caches it. A failed cache write therefore turns a
        // completed update into an ErrorResult.
        return try {
            // get api services provider
            val apiService = ApiClientRegistry.INSTANCE.getService(domain)

            // make request
            apiService.updateProfile(
                body = profile
            )

            // reload and cache the profile
            getProfile(domain = domain)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Updates profile image for attendee
     *
     * @param domain Event domain used to get the appropriate api services
     * @param imageFile Image file to upload
     */
    suspend fun updateProfileImage(domain: String, imageFile: File): Resource<Unit> {
        // The upload takes two requests: the domain's API first returns an upload URL for the file
        // name, then the file is sent to that URL with a plain PUT outside the API client.
        return try {
            val apiService = ApiClientRegistry.INSTANCE.getService(domain)
            val filename = imageFile.name

            // make request to get fileUrl
            val response = apiService.requestProfileImageUploadUrl(
                body = ProfileImageUploadUrlRequest(
                    filename
                )
            )

            // upload image to the given url
            val mimeType = MimeTypeMap.getFileExtensionFromUrl(imageFile.absolutePath)?.let { extension ->
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } ?: "image/jpeg"

            // The content type is derived from the file extension. For example, photo.png gives
            // the extension png, the type image/png and the media type "image/png; charset=utf-8".
            // When no type can be found, image/jpeg is used.
            val request = Request.Builder()
                .url(response.uploadUrl)
                .method("PUT", imageFile.asRequestBody((mimeType + "; charset=utf-8").toMediaType()))
                .build()
            // A fresh OkHttpClient is created for this single call, so none of the API client's
            // configuration is applied to the upload request.
            val call = OkHttpClient().newCall(request)

            // wait for the upload, cancelling the call if the coroutine is cancelled
            val result = suspendCancellableCoroutine<Response> { continuation ->
                call.enqueue(ContinuationCallback(continuation))
                // Cancelling the coroutine hands the pending call to CallCancelHandler while the
                // upload is still in flight.
                continuation.invokeOnCancellation(CallCancelHandler(call))
            }
            // Only the status is read, so the body is released at once.
            result.close()

            // report success
            if (result.isSuccessful) {
                // OkHttp's isSuccessful means a status code from 200 to 299; any other status, for
                // example 403, becomes an ErrorResult carrying the response's status message.
                SuccessResult(
                    Unit
                )
            } else {
                ErrorResult(
                    Throwable(result.message)
                )
            }
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Updates the attendee password
     *
     * @param domain Event domain used to get the appropriate api services
     * @param passwordOld String representing existing/old password
     * @param passwordNew String representing new password to set
     * @param passwordConfirm String representing new password confirmation. Should match passwordNew.
     */
    suspend fun updatePassword(domain: String, passwordOld: String, passwordNew: String, passwordConfirm: String): Resource<Unit> {
        // passwordConfirm is forwarded unchanged, with no local comparison to passwordNew; any
        // mismatch is left for the server to judge.
        return try {
            val apiService = ApiClientRegistry.INSTANCE.getService(domain)

            // request password change
            apiService.updatePassword(
                body = PasswordUpdateRequest(
                    passwordOld,
                    passwordNew,
                    passwordConfirm,
                )
            )

            // The new password is stored only after the server accepted the change; if this write
            // fails, an ErrorResult is returned even though the server already holds the new
            // password.
            try {
                // cache password
                AppDatabases.secrets.passwordDao().insertAll(
                    PasswordEntity(
                        0L, domain,
                        passwordNew
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            SuccessResult(
                Unit
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Stars or unstars a session for the attendee
     *
     * @param domain Event domain used to get the appropriate api services
     * @param sessionZNId Integer representing unique session id
     * @param isStarred Boolean representing if session is now starred
     */
    suspend fun updateSessionStar(domain: String, sessionZNId: Int, isStarred: Boolean): Resource<Boolean> {
        // The returned Boolean reflects the server's view. For example, starring 42 with a
        // response of [7, 42] returns true, and unstarring 42 with a response of [7] returns
        // false.
        return try {
            val apiService = ApiClientRegistry.INSTANCE.getService(domain)

            // make network request to update session star
            val response = apiService.startSession(
                body = SessionStarRequest(
                    sessionZNId,
                    isStarred
                )
            )

            // refresh cached event data when the activation code is known
            val activationCodeResult = getActivationCode(
                domain = domain
            )
            // The cache is refreshed only when an activation code is stored for the domain. The
            // refresh's own Resource is discarded, so a failed refresh does not change the result,
            // but exceptions from getActivationCode reach the outer catch.
            if (activationCodeResult is SuccessResult) {
                refreshEventData(
                    domain = domain,
                    activationCode = activationCodeResult.data.activationCode
                )
            }

            SuccessResult(
                response.starredSessionIds.contains(sessionZNId)
            )
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Validates a scanned qr link
     *
     * @param domain Event domain used to get the appropriate api services
     * @param link String representing url to parse qr data from
     */
    suspend fun validateQrLink(domain: String, link: String): Resource<QrResponse> {
        // The link is sent unchanged to the domain's scanQr endpoint; the server's QrResponse is
        // returned as is, and all checking happens there.
        return try {
            // validate qr link
            val response = ApiClientRegistry.INSTANCE.getService(domain).scanQr(
                request = QrRequest(
                    link
                )
            )
            // report success
            SuccessResult(response)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Gets the leaderboard of an event
     *
     * @param domain Event domain used to get the appropriate api services
     */
    suspend fun getLeaderboard(domain: String): Resource<Leaderboard> {
        // Nothing is cached; each call fetches the leaderboard again from the domain's service.
        return try {
            // get leaderboard
            val response = ApiClientRegistry.INSTANCE.getService(domain).getLeaderboard()
            // report success
            SuccessResult(response)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Registers a user (activated user)
     *
     * @param domain Event domain used to get the appropriate api services
     * @param activationCode User provided constant used to login/activate
     * @param password User provided password
     * @param terms User provided confirmation of necessary services
     */
    suspend fun register(domain: String, activationCode: String, password: String, terms: String): Resource<SessionToken> {
        // After the server activates the account, three writes follow in order: activation code,
        // password, then session token. The first write that fails ends the method, leaving the
        // earlier rows stored.
        return try {
            // get api services provider
            val apiService = ApiClientRegistry.INSTANCE.getService(domain)

            // register activation
            val session = apiService.activate(
                request = RegisterRequest(
                    activationCode,
                    password,
                    terms
                )
            )

            // This write happens first, so getActivationCode and refreshEventData can work for the
            // domain even if a later write fails.
            try {
                // cache activation code
                AppDatabases.secrets.activationCodeDao().insertAll(
                    ActivationCodeEntity(
                        0L,
                        domain,
                        activationCode
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // Unlike login, register also stores the password, which getPassword can later return.
            try {
                // cache login password
                AppDatabases.secrets.passwordDao().insertAll(
                    PasswordEntity(
                        0L, domain,
                        password
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // Storing the token last means a token is only present once the code and password rows
            // above were written.
            try {
                // cache session token
                AppDatabases.secrets.sessionTokenDao().insertAll(
                    SessionTokenEntity(
                        0L, domain,
                        session.sessionToken
                    )
                )
            } catch (e: Exception) {
                return ErrorResult(
                    e
                )
            }

            // report success
            SuccessResult(session)
        } catch (e: Exception) {
            ErrorResult(
                e
            )
        }
    }

    /**
     * Download url with client
     *
     * @param uri uri to download from
     */
    suspend fun downloadFile(uri: Uri): Resource<InputStream> {
        // The returned stream is not closed here, so the caller owns it and must close it once
        // reading is done.
        return try {
            val apiService = FileServiceRegistry.fileService

            // get raw data stream
            val response = apiService.download(url = uri.toString())

            // get body
            val body = response.body()

            // report success
            if(body != null) {
                // byteStream reads straight from the network response, so data arrives only as the
                // caller reads it.
                SuccessResult(body.byteStream())
            } else {
                // A null body is logged at info level with the raw status code and message, and
                // the same text becomes the ErrorResult's message.
                LogRouter.i("Failed to download file with: url '$uri', responseCode '${response.raw().code}', message '${response.raw().message}'")
                ErrorResult(
                    Throwable(
                        message = "Failed to download file with: url '$uri', responseCode '${response.raw().code}', message '${response.raw().message}'"
                    )
                )
            }
        } catch (e: Exception) {
            LogRouter.w(e, "Failed to download file with: url '$uri'")
            ErrorResult(
                e
            )
        }
    }

    // endregion

    // region Calendar creation
    fun getDefaultCalendarId(): Long? {
        // The system calendars are queried only when no default is stored; a calendar is chosen
        // automatically only when exactly one exists.
        val calendarId = AppDatabases.preferences.defaultCalendarId

        if (calendarId == null) {
            // The CalendarInfo arguments are read by column position, so this projection order
            // must match the indices 0, 1 and 2 used below.
            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.CALENDAR_COLOR
            )
            val contentResolver: ContentResolver =
                AppReference.app.contentResolver

            // Fetch a list of all available calendars from the Calendar Provider
            val cursor = contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                null,
                null,
                null
            )

            val calendars = mutableListOf<CalendarInfo>()

            // The Calendar Provider needs calendar read permission. A null cursor makes the loop
            // end at once, leaving the list empty.
            while (cursor?.moveToNext() == true) {
                calendars.add(
                    CalendarInfo(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getInt(2)
                    )
                )
            }
            cursor?.close()

            // a single calendar becomes the default
            if (calendars.size == 1) {
                // With 0 calendars, or 2 or more, nothing is stored here and the choice is left to
                // the user.
                setDefaultCalendarId(calendarId = calendars.first().calendarId)
            }
        }

        // The preference is read again so that an id saved a moment ago by setDefaultCalendarId is
        // returned in the same call.
        return AppDatabases.preferences.defaultCalendarId
    }

    fun setDefaultCalendarId(calendarId: Long?) {
        val prefs = AppDatabases.preferences.prefs.edit()
        // A null id is stored as the string "-1" rather than removing the key; every id is saved
        // as a string, for example 3 becomes "3".
        if (calendarId == null) {
            prefs.putString(
                AppDatabases.preferences.defaultCalendarKey,
                "-1"
            )
        } else {
            prefs.putString(
                AppDatabases.preferences.defaultCalendarKey,
                calendarId.toString()
            )
        }
        // apply writes asynchronously, but the in-memory preferences are updated at once, so the
        // re-read in getDefaultCalendarId already sees the new value.
        prefs.apply()
    }

    suspend fun getCalendars(): List<CalendarInfo> {
        // The same three-column projection as in getDefaultCalendarId, read by position into
        // CalendarInfo; the list is empty when there are no calendars or no cursor.
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR
        )
        val contentResolver: ContentResolver =
            AppReference.app.contentResolver

        // Fetch a list of all available calendars from the Calendar Provider
        val cursor = contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        val calendars = mutableListOf<CalendarInfo>()

        while (cursor?.moveToNext() == true) {
            calendars.add(
                CalendarInfo(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getInt(2)
                )
            )
        }
        cursor?.close()
        return calendars
    }

    /**
     * Returns the occurrences of events in one calendar that fall between the two dates, with
     * recurring events expanded into separate instances.
     */
    suspend fun getEventInstances(calendarId: Long, minBeginTs: Date, maxEndTs: Date): List<EventInfo> {
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,      // 0
            CalendarContract.Instances.BEGIN,         // 1
            CalendarContract.Instances.END,           // 2
            CalendarContract.Instances.TITLE          // 3
        )

        // The Instances URI requires the range start and end, as epoch milliseconds, appended as
        // path segments in that order.
        val requestUri: Uri = CalendarContract.Instances.CONTENT_URI.buildUpon().let {
            ContentUris.appendId(it, minBeginTs.time)
            ContentUris.appendId(it, maxEndTs.time)
            it
        }.build()

        // The calendar id is passed as a selection argument instead of being joined into the query
        // text.
        val selection = CalendarContract.Instances.CALENDAR_ID + " = ?"
        val selectionArgs = arrayOf(calendarId.toString())

        val contentResolver: ContentResolver =
            AppReference.app.contentResolver

        val cursor = contentResolver.query(
            requestUri,
            projection,
            selection,
            selectionArgs,
            null
        )

        val eventInstances = mutableListOf<EventInfo>()

        // The columns are read by the indices noted in the projection; EventInfo receives the
        // event id, begin, end and title.
        while (cursor?.moveToNext() == true) {
            eventInstances.add(
                EventInfo(
                    cursor.getLong(0),
                    cursor.getLong(1),
                    cursor.getLong(2),
                    cursor.getString(3)
                )
            )
        }
        cursor?.close()
        return eventInstances
    }

    suspend fun addCalendarEvent(
        calendarId: Long,
        startTs: Date,
        endTs: Date,
        timeZone: TimeZone,
        title: String,
        description: String,
        location: String
    ): Long? {
        // The start and end are stored as epoch milliseconds, and the time zone is stored by its
        // id, for example "Europe/Berlin".
        val contentResolver: ContentResolver =
            AppReference.app.contentResolver

        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startTs.time)
            put(CalendarContract.Events.DTEND, endTs.time)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.EVENT_LOCATION, location)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        }

        // The provider returns the new event's URI, or null if the insert did not happen.
        val eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        // The new event id is the last path segment of the returned URI, for example 57 from a URI
        // ending in /events/57; a null URI gives null.
        return eventUri?.lastPathSegment?.toLong()
    }

    suspend fun deleteEvent(eventID: Long): Boolean {

        // The event id is appended to the Events URI, so the delete targets exactly that row.
        val eventUri: Uri = ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            eventID
        )
        val contentResolver: ContentResolver =
            AppReference.app.contentResolver

        val numRowDeleted = contentResolver.delete(eventUri, null, null)

        // Returns true when at least one row was removed; an id that does not exist gives false.
        return numRowDeleted > 0
    }

    fun setLoggedInEvent(domain: String?) {
        // Writes to eventPrefs, not the prefs used for the default calendar. Passing null clears
        // the key, since SharedPreferences treats a null string value as a removal.
        val prefs = AppDatabases.preferences.eventPrefs.edit()
        prefs.putString(
            "loggedInEvent",
            domain
        )
        prefs.apply()
    }

    // endregion
}
