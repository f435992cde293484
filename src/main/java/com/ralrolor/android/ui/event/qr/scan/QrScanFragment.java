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

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.t_2;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.ralrolor.android.R;

import app.barcode.BarcodeAnalyzer;
import app.barcode.ResultCallback;
import flash.FlashToggleListener;
import app.qrscan.QrScanFragmentArgs;
import app.qrscan.QrScanTask;
import app.qrscan.ScanStateViewModel;
import scanner.FlashStateObserver;
import scanner.ScanResultAction;
import app.support.StateHolder;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import q.k1_2;

import w.m_2;
import w.o_2;
import w.r_2;

import x.d0_2;

import xb.f_2;

/**
 * Presents QR scan screen that can be used to
 * scan qr code to scan into an event.
 */
public final class QrScanFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    public StateHolder binding;
    public ExecutorService cameraExecutor;
    public final NavArgsLazy navArgs;
    public j8.a_2<ProcessCameraProvider> cameraProviderFuture;
    public final f_2 viewModel;

    public boolean pendingStart = false;


    /**
     * The view model is scoped to this fragment's own ViewModelStore. The navigation arguments are
     * read lazily, so a missing arguments bundle fails on first access and not here.
     */
    public QrScanFragment() {
        super();

        Fragment fragment = QrScanFragment.this;

        ViewModelStoreProvider viewModelStoreProvider = new
                ViewModelStoreProvider(new FragmentProvider(QrScanFragment.this));

        viewModel = FragmentViewModelLazyKt.a(fragment, jc.w_2.a(ScanStateViewModel.class),
                viewModelStoreProvider, null);

        navArgs = new NavArgsLazy<QrScanFragmentArgs>(
                jc.w_2.a(QrScanFragmentArgs.class),
                new ArgumentsProvider(QrScanFragment.this)
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with no parent and not attached, because the fragment manager attaches the
        // returned root itself.
        View view = getLayoutInflater().inflate(R.layout.event_qr_scan_fragment, null, false);

        // Tracks which required child view is being looked up, for the error message.
        int missingId = R.id.cameraPreview;
        // Each lookup sets missingId first, so the thrown message names the first required view
        // that is absent.
        PreviewView cameraPreview = (PreviewView) d.j_2.d(view, R.id.cameraPreview);
        if (cameraPreview != null) {
            missingId = R.id.ivFlashControl;
            ImageView flashControl = (ImageView) d.j_2.d(view, R.id.ivFlashControl);
            if (flashControl != null) {
                missingId = R.id.overlay;
                ViewFinderOverlay overlay = (ViewFinderOverlay) d.j_2.d(view, R.id.overlay);
                if (overlay != null) {
                    FrameLayout root = (FrameLayout) view;
                    binding = new StateHolder(root, cameraPreview, flashControl, overlay);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();

        // Obtains the shared camera provider, creating the camera instance on first use.
        ProcessCameraProvider sharedProvider = ProcessCameraProvider.g;
        j8.a_2 cameraXFuture;
        // Holding the provider's lock means only one camera future is ever created, even if two
        // callers race. Later resumes reuse the stored future.
        synchronized (sharedProvider.a) {
            cameraXFuture = sharedProvider.b;
            if (cameraXFuture == null) {
                w.t_2 cameraX = new w.t_2(context, null);
                cameraXFuture = n0.b_2.a(new r_2(sharedProvider, cameraX));
                sharedProvider.b = cameraXFuture;
            }
        }
        k1_2 providerFunction = new k1_2(context);
        Executor executor = d.d_2.j();
        a0.e_2 transformFunction = new a0.e_2(providerFunction);
        a0.b_2 transformedFuture = new a0.b_2<>(transformFunction, cameraXFuture);
        cameraXFuture.b(transformedFuture, executor);
        cameraProviderFuture = transformedFuture;

        // A new executor is made on every resume because onPause shuts down the previous one, and
        // a shut-down executor rejects further analyzer work.
        cameraExecutor = Executors.newSingleThreadExecutor();

        cameraProviderFuture.b(new QrScanTask(QrScanFragment.this, 0),
                z0.a_2.e(context));

        StateHolder bindingTemp = binding;
        if (bindingTemp != null) {
            ViewFinderOverlay overlay = bindingTemp.fourth;
            if (overlay != null) {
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

        // The provider future can complete after the fragment is leaving. Binding then would
        // attach the camera to a lifecycle that is ending.
        if (isDetached() || isRemoving()) {
            return;
        }

        if (cameraProvider != null) {
            cameraProvider.b();
        }
        Preview preview = new Preview.Builder().e();

        LinkedHashSet primaryLensFacingSet = new LinkedHashSet();

        primaryLensFacingSet.add(new d0_2(1));

        o_2 cameraSelector = new o_2(primaryLensFacingSet);

        MutableOptionsBundle analysisConfig = MutableOptionsBundle.A();
        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder(analysisConfig);
        // Requested at OPTIONAL priority, so the camera may choose another supported size near
        // 1280x720 instead of failing.
        Size size = new Size(1280,720);


        Config.Option aTargetResolution = ImageOutputConfig.g;
        Config.OptionPriority cPriority = Config.OptionPriority.OPTIONAL;

        analysisConfig.C(aTargetResolution, cPriority, size);

        analysisConfig.C(t_2.w, cPriority, 0);

        Config.Option aTargetAspectRatio = ImageOutputConfig.e;

        // The config comes fresh from MutableOptionsBundle.A() and only a resolution is set, so
        // this guard only trips if an aspect ratio was also added above.
        if (analysisConfig.d(aTargetAspectRatio, null) != null &&

                analysisConfig.d(aTargetResolution, null) != null)
        {
            throw new IllegalArgumentException(
                    "Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }

        ImageAnalysis analysis = new ImageAnalysis(analysisBuilder.d());

        Context context = requireContext();
        final OrientationListener orientationListener = new OrientationListener(analysis, context);
        orientationListener.enable();

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(String result) {

                // Results arrive on the camera executor and may come after the fragment has left.
                // The check is repeated here, and the action is moved to the UI thread.
                if (!isDetached() && !isRemoving()) {

                   Activity activity = getLifecycleActivity();

                   if (activity != null) {
                       activity.runOnUiThread( new ScanResultAction(analysis, cameraProvider,
                               QrScanFragment.this, result));
                   }
              }
            }

        };

        ImageAnalysis.Analyzer analyzer = new BarcodeAnalyzer(resultCallback);
        ExecutorService cameraExecutor = this.cameraExecutor;

        Object mAnalysisLock = analysis.m;

        // The analyzer is swapped under the analysis lock so frame delivery never sees a
        // half-installed analyzer. k() runs only when no analyzer was set before.
        synchronized (mAnalysisLock) {

            analysis.l.i(cameraExecutor, analyzer::a);
            if (analysis.n == null) {
                analysis.k();
            }
            analysis.n = analyzer;

        }

        // If the view is already destroyed, binding is null and the preview gets a null surface
        // provider.
        Preview.SurfaceProvider provider = null;
        StateHolder bindingTemp = binding;

        if (bindingTemp != null) {
            PreviewView secondView = bindingTemp.second;
            if (secondView != null) {
                provider = secondView.getSurfaceProvider();
            }
        }

        preview.C(provider);


        w.f_2 camera = null;
        ProcessCameraProvider aProvider = cameraProvider;

        if (aProvider == null) {
            camera = null;
        } else {

             // Bound to this fragment's lifecycle, so the camera follows the fragment's start and
             // stop.
             camera =  aProvider.a(this, cameraSelector, analysis, preview);
        }

        boolean hasFlash = false;

        if (camera != null) {

            m_2 aCameraInfo = camera.a();

            if (aCameraInfo != null) {
                hasFlash = aCameraInfo.g();
            }


        }

        // The flash control is shown and wired only when the bound camera's info reports true.
        // Otherwise it keeps the visibility set in the layout.
        if (hasFlash) {

            ImageView fIVTemp = null;

            StateHolder fBinding = binding;
            if (fBinding != null) {
                fIVTemp = fBinding.third;
            }
            if (fIVTemp != null) {
                fIVTemp.setVisibility(View.VISIBLE);
            }
            StateHolder fBinding2 = binding;

            if(fBinding2 != null) {

                StateHolder temp = fBinding2;
                fIVTemp = temp.third;
                if (fIVTemp != null) {
                    fIVTemp.setOnClickListener(new FlashToggleListener(camera, this));
                }
            }

            m_2 aCameraInfo2 = camera.a();
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed, not the fragment.
            aCameraInfo2.d().f(
                    getViewLifecycleOwner(),
                    new FlashStateObserver(this)
            );

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ExecutorService cameraExecutor = this.cameraExecutor;
        // shutdown lets already queued frames finish but accepts no new ones. onResume replaces
        // this executor.
        cameraExecutor.shutdown();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references. The camera code checks binding for null before touching views.
        binding = null;
    }
}
