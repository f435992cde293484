// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle; CameraX's
// served releases need newer AndroidX than this build, and the camera is a device). The stand-in device has one back camera with a torch.
// While a lifecycle owner it is bound to is at least STARTED, the camera ticks every 50 ms on a
// thread of its own and offers each bound ImageAnalysis a frame (see ImageAnalysis: the frames
// are the picture named by the system property ralrolor.camera.image). Binding ends with
// unbindAll or when the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Binding> bindings = new ArrayList<>();
    private ScheduledExecutorService ticker;

    private ProcessCameraProvider() {
    }

    /**
     * Completed at once with the single provider; CameraX completes this future only after its
     * camera initialization has finished.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Done<>(INSTANCE);
    }

    /**
     * The selector is ignored, so every call gets a new back camera; CameraX picks the camera the
     * selector names and throws when no camera matches.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Binding binding = new Binding(owner, useCases);
        synchronized (bindings) {
            bindings.add(binding);
            if (ticker == null) {
                ticker = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "camera");
                    thread.setDaemon(true);
                    return thread;
                });
                ticker.scheduleWithFixedDelay(this::tick, 50, 50, TimeUnit.MILLISECONDS);
            }
        }
        owner.getLifecycle().addObserver(binding);
        return binding.camera;
    }

    public void unbindAll() {
        List<Binding> ended;
        synchronized (bindings) {
            ended = new ArrayList<>(bindings);
            bindings.clear();
        }
        for (Binding binding : ended) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    private void tick() {
        List<Binding> running;
        synchronized (bindings) {
            running = new ArrayList<>(bindings);
        }
        for (Binding binding : running) {
            if (!binding.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                continue;
            }
            for (UseCase useCase : binding.useCases) {
                if (useCase instanceof ImageAnalysis) {
                    offer((ImageAnalysis) useCase);
                }
            }
        }
    }

    // ImageAnalysis.offerFrame is package-private to camera-core's package.
    private static void offer(ImageAnalysis analysis) {
        try {
            Method offerFrame = ImageAnalysis.class.getDeclaredMethod("offerFrame");
            offerFrame.setAccessible(true);
            offerFrame.invoke(analysis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final UseCase[] useCases;
        final BackCamera camera = new BackCamera();

        Binding(LifecycleOwner owner, UseCase[] useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (bindings) {
                    bindings.remove(this);
                }
                source.getLifecycle().removeObserver(this);
            }
        }
    }

    /** The back camera: its torch state starts OFF and follows enableTorch. */
    private static final class BackCamera implements Camera, CameraInfo, CameraControl {
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // The future completes at once with null, whether or not the camera is running;
            // CameraX completes it once the camera has applied the change.
            torchState.postValue(torch ? TorchState.ON : TorchState.OFF);
            return new Done<>(null);
        }
    }

    /** An already completed future. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
