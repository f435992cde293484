/*
 * Holds the suspended state of the view model's refreshEventData call. The L$ fields keep saved
 * locals, label keeps the resume point, and result keeps the value delivered on resumption.
 * invokeSuspend re-enters refreshEventData with this same object so the call can continue where it
 * stopped.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralrolor.android.ui.activation.eventList.EventListViewModel", f = "EventListViewModel.kt", l = {75}, m = "refreshEventsData")
public final class RefreshEventsDataContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;

    public int label;
    public final EventListViewModel viewModel;

    public RefreshEventsDataContinuation(EventListViewModel eventListViewModel, Continuation<? super RefreshEventsDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = eventListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following Kotlin's coroutine convention, setting the sign bit of label marks this call
        // as a resumption. This lets refreshEventData recognise and reuse this continuation
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshEventData(null, this);
    }
}
