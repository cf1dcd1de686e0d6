// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): FlutterFragment.
// A host without a renderer: it uses the cached engine named in its arguments and shows the
// splash view where Flutter would draw. As Flutter's own fragment does, it attaches the engine's
// plugins to its activity while attached (unless told not to) and hands them the activity and
// permission results it gets.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {

    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    protected static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    protected static final String ARG_SHOULD_AUTOMATICALLY_HANDLE_ON_BACK_PRESSED = "should_automatically_handle_on_back_pressed";
    protected static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "should_attach_engine_to_activity";
    protected static final String ARG_HANDLE_DEEPLINKING = "handle_deeplinking";

    public FlutterEngine getFlutterEngine() {
        String engineId = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
        // Without a cached engine id this gives null, where Flutter's fragment creates its own
        // engine. An id that is not in the cache also gives null here, while Flutter throws
        // IllegalStateException.
        return engineId == null ? null : FlutterEngineCache.getInstance().get(engineId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FlutterEngine engine = getFlutterEngine();
        if (engine != null && requireArguments().getBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, true)) {
            engine.getActivityControlSurface().attachToActivity(requireActivity(), getLifecycle());
        }
    }

    @Override
    public void onDetach() {
        // The destroy-engine argument is never read, so the engine is not destroyed here, unlike
        // Flutter, which destroys it on detach when that argument is true.
        FlutterEngine engine = getFlutterEngine();
        // Another host may have attached the engine since; only this host's attachment is undone.
        if (engine != null && engine.getPlugins().isAttachedTo(getLifecycle())) {
            engine.getActivityControlSurface().detachFromActivity();
        }
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FlutterEngine engine = getFlutterEngine();
        if (engine != null) {
            engine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        FlutterEngine engine = getFlutterEngine();
        if (engine != null) {
            engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** What is shown until Flutter's first frame; null for none. */
    public SplashScreen provideSplashScreen() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SplashScreen splashScreen = provideSplashScreen();
        if (splashScreen != null) {
            root.addView(splashScreen.createSplashView(inflater.getContext(), savedInstanceState));
        }
        return root;
    }

    /**
     * Builds a FlutterFragment (or subclass) that uses the engine cached under an id.
     */
    public static class CachedEngineFragmentBuilder {

        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private boolean destroyEngineWithFragment = false;
        private boolean handleDeeplinking = false;
        private boolean shouldAttachEngineToActivity = true;
        private boolean shouldAutomaticallyHandleOnBackPressed = false;
        private RenderMode renderMode = RenderMode.surface;

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
            this.destroyEngineWithFragment = destroyEngineWithFragment;
            return this;
        }

        public CachedEngineFragmentBuilder handleDeeplinking(boolean handleDeeplinking) {
            this.handleDeeplinking = handleDeeplinking;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttachEngineToActivity) {
            this.shouldAttachEngineToActivity = shouldAttachEngineToActivity;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAutomaticallyHandleOnBackPressed(boolean shouldAutomaticallyHandleOnBackPressed) {
            this.shouldAutomaticallyHandleOnBackPressed = shouldAutomaticallyHandleOnBackPressed;
            return this;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        protected Bundle createArgs() {
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
            args.putBoolean(ARG_HANDLE_DEEPLINKING, handleDeeplinking);
            args.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, shouldAttachEngineToActivity);
            // The back-press, deep-linking and render-mode arguments are stored but never read, so
            // none of them changes what this fragment does, unlike in Flutter.
            args.putBoolean(ARG_SHOULD_AUTOMATICALLY_HANDLE_ON_BACK_PRESSED, shouldAutomaticallyHandleOnBackPressed);
            args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
            return args;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(createArgs());
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
