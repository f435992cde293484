/*
 * Runs the camera screen that previews the back camera and feeds frames to a barcode analyzer. The
 * layout's three required views are bound into a holder in onCreateView and dropped in
 * onDestroyView. Each onResume makes a fresh analysis executor and requests the process camera
 * provider, registering a task for when it is ready. bindCamera then binds preview and analysis to
 * this fragment's lifecycle and wires up the flash control. Scan results are handed to the UI
 * thread as a ScanResultAction, and onPause shuts the executor and stops orientation tracking.
 */
package com.ralrolor.android.ui.event.qr.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.android.R;

import app.barcode.BarcodeAnalyzer;
import app.barcode.ResultCallback;
import flash.FlashToggleListener;
import app.qrscan.QrScanFragmentArgs;
import app.qrscan.QrScanTask;
import app.qrscan.ScanStateViewModel;
import scanner.FlashStateObserver;
import scanner.ScanResultAction;
import bindings.ViewBindingHolder;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;




/**
 * Presents QR scan screen that can be used to
 * scan qr code to scan into an event.
 */
public final class QrScanFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Set only by onCreateView and cleared in onDestroyView, so every later use checks it for
     * null.
     */
    public ViewBindingHolder binding;
    /**
     * Replaced on each onResume and shut down on each onPause; the analyzer runs its frames on it.
     */
    public ExecutorService cameraExecutor;
    public final NavArgsLazy navArgs;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Resolved on first access; the store comes from this fragment itself, so the view model is
     * scoped to this fragment rather than its activity.
     */
    public final Lazy viewModel;

    public boolean pendingStart = false;
    public OrientationListener orientationListener;


    public QrScanFragment() {
        super();

        Fragment fragment = QrScanFragment.this;

        ViewModelStoreProvider viewModelStoreProvider = new
                ViewModelStoreProvider(new FragmentProvider(QrScanFragment.this));

        // Passing null for the factory producer makes the lazy use the fragment's default view
        // model factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(ScanStateViewModel.class),
                viewModelStoreProvider, null);

        // Args are parsed from the Bundle on first access; a fragment with no arguments makes that
        // access throw.
        navArgs = new NavArgsLazy<QrScanFragmentArgs>(
                Reflection.getOrCreateKotlinClass(QrScanFragmentArgs.class),
                new ArgumentsProvider(QrScanFragment.this)
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // The container is ignored and no parent is given, so the root receives no layout params
        // from the container.
        View view = getLayoutInflater().inflate(R.layout.event_qr_scan_fragment, null, false);

        // Tracks which required child view is being looked up, for the error message.
        int missingId = R.id.cameraPreview;
        PreviewView cameraPreview = ViewBindings.findChildViewById(view, R.id.cameraPreview);
        if (cameraPreview != null) {
            missingId = R.id.ivFlashControl;
            ImageView flashControl = ViewBindings.findChildViewById(view, R.id.ivFlashControl);
            if (flashControl != null) {
                missingId = R.id.overlay;
                ViewFinderOverlay overlay = ViewBindings.findChildViewById(view, R.id.overlay);
                if (overlay != null) {
                    // The layout's root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    FrameLayout root = (FrameLayout) view;
                    binding = new ViewBindingHolder(root, cameraPreview, flashControl, overlay);
                    return root;
                }
            }
        }
        // Names the first view that was missing, since later ones were never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();

        // Obtains the shared camera provider, creating the camera instance on first use.
        cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        // A single thread analyzes frames one at a time, in order.
        cameraExecutor = Executors.newSingleThreadExecutor();

        // The task runs on the main thread once the provider future completes, not during
        // onResume.
        cameraProviderFuture.addListener(new QrScanTask(QrScanFragment.this, 0),
                ContextCompat.getMainExecutor(context));

        ViewBindingHolder bindingTemp = binding;
        if (bindingTemp != null) {
            ViewFinderOverlay overlay = bindingTemp.viewFinder;
            if (overlay != null) {
                // Posting defers this task to the UI thread's queue instead of running it inside
                // onResume.
                overlay.post(new QrScanTask(QrScanFragment.this, 1));
            }
        }
    }

    /**
     * Binds two essential use cases to device camera
     * Preview defines view finder for camera feed to be displayed to user
     * Analysis use case reads QR codes from the camera feed.
     * */
    public final void bindCamera(ProcessCameraProvider cameraProvider) {

        // A fragment that is detached or being removed must not open the camera.
        if (isDetached() || isRemoving()) {
            return;
        }

        if (cameraProvider != null) {
            // Clears earlier bindings so repeated calls do not stack use cases on the same camera.
            cameraProvider.unbindAll();
        }
        Preview preview = new Preview.Builder().build();

        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;



        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
        // Requests 1280 by 720 frames; CameraX may choose the closest supported size.
        Size size = new Size(1280,720);


        analysisBuilder.setTargetResolution(size);

        // Frames that arrive while the analyzer is busy are dropped, so analysis always sees the
        // newest frame.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);

        ImageAnalysis analysis = analysisBuilder.build();





        Context context = requireContext();
        // Only the listener of the latest binding listens; onPause stops it.
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        final OrientationListener orientationListener = new OrientationListener(analysis, context);
        orientationListener.enable();
        this.orientationListener = orientationListener;

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(String result) {

                // A result can arrive after the fragment has started leaving, so the state is
                // checked again here.
                if (!isDetached() && !isRemoving()) {

                   Activity activity = getActivity();

                   if (activity != null) {
                       // Handing the result to the UI thread lets the action touch views and the
                       // camera provider safely.
                       activity.runOnUiThread( new ScanResultAction(analysis, cameraProvider,
                               QrScanFragment.this, result));
                   }
              }
            }

        };

        ImageAnalysis.Analyzer analyzer = new BarcodeAnalyzer(resultCallback);
        ExecutorService cameraExecutor = this.cameraExecutor;


        // Requires onResume to have run first, since the executor is created there.
        analysis.setAnalyzer(cameraExecutor, analyzer);


        Preview.SurfaceProvider provider = null;
        ViewBindingHolder bindingTemp = binding;

        if (bindingTemp != null) {
            PreviewView secondView = bindingTemp.cameraPreview;
            if (secondView != null) {
                provider = secondView.getSurfaceProvider();
            }
        }

        // The provider stays null when the view binding is already gone.
        preview.setSurfaceProvider(provider);


        Camera camera = null;
        ProcessCameraProvider aProvider = cameraProvider;

        if (aProvider == null) {
            camera = null;
        } else {

             // Camera start and stop now follow this fragment's lifecycle.
             camera =  aProvider.bindToLifecycle(this, cameraSelector, analysis, preview);
        }

        boolean hasFlash = false;

        if (camera != null) {

            CameraInfo aCameraInfo = camera.getCameraInfo();

            if (aCameraInfo != null) {
                hasFlash = aCameraInfo.hasFlashUnit();
            }


        }

        // The flash button is only shown and wired when the bound camera reports a flash unit.
        if (hasFlash) {

            ImageView fIVTemp = null;

            ViewBindingHolder fBinding = binding;
            if (fBinding != null) {
                fIVTemp = fBinding.ivFlashControl;
            }
            if (fIVTemp != null) {
                fIVTemp.setVisibility(View.VISIBLE);
            }
            ViewBindingHolder fBinding2 = binding;

            if(fBinding2 != null) {

                fIVTemp = fBinding2.ivFlashControl;
                if (fIVTemp != null) {
                    fIVTemp.setOnClickListener(new FlashToggleListener(camera, this));
                }
            }

            // getViewLifecycleOwner throws when there is no view, hence this check.
            if (getView() != null) {
            camera.getCameraInfo().getTorchState().observe(
                    getViewLifecycleOwner(),
                    new FlashStateObserver(this)
            );
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ExecutorService cameraExecutor = this.cameraExecutor;
        // Queued analysis work may finish, but the executor accepts no new tasks.
        cameraExecutor.shutdown();
        if (orientationListener != null) {
            orientationListener.disable();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views so the fragment holds no references to a destroyed view hierarchy.
        binding = null;
    }
}
