/*
 * A liveData block for one scan. It emits LoadingResult first, then the result of validateQrLink
 * for the domain and the raw scanned string. The values are fixed per instance, so each scan needs
 * a new loader; the continuation argument is not stored.
 */
package app.qrscan

import androidx.lifecycle.LiveDataScope
import com.ralrolor.android.data.api.model.QrResponse
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Sends the scanned code to the event's server (POST qrscan) and emits its verdict.
 */
class ScanResultLoader(
    private val viewModel: QrScanViewModel,
    private val eventDomain: String,
    private val scanningResult: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<QrResponse>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<QrResponse>>) {
        collector.emit(LoadingResult())
        collector.emit(viewModel.eventChannel.validateQrLink(eventDomain, scanningResult))
    }
}
