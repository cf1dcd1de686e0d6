/*
 * Container fragment hosting the document-creation flow. It receives the company, document and
 * document type through its arguments bundle and hosts child screens in the
 * root_e_reporting_create container. It hands start-up navigation to ValviVelCreateViewModel. The
 * view model must be obtained in onCreateView before onViewCreated calls init on it.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ru.terrakok.cicerone.NavigatorHolder;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

import app.navigation3.ContainerFragment;
import app.navigation3.NavigationContainer;

import reportingnavigation.ValviVelNavigationContainer;
import reportingnavigation.ValviVelNavigatorHolder;
import reportingnavigation.ValviVelRouter;

public class ValviVelCreateFragment extends ContainerFragment {

  /**
   * The canonical class name prefixes each key so it stays apart from other argument keys;
   * KEY_DOCUMENT becomes the class name followed by ":tagkey_document".
   */
  private final static String TAG_PREFIX = ValviVelCreateFragment.class.getCanonicalName() + ":tag";
  public final static String KEY_DOCUMENT = TAG_PREFIX + "key_document";
  public final static String KEY_DOCUMENT_TYPE = TAG_PREFIX + "key_document_type";

  /**
   * Set through ValviVelCreateFragment_MembersInjector, which writes these package-private fields
   * directly; they must be set before onCreateView or any back press.
   */
  ViewModelProvider.Factory viewModelFactory;
  ValviVelRouter router;
  ValviVelNavigatorHolder navigatorHolder;

  private ValviVelCreateViewModel viewModel;

  /**
   * document and type may be null; ValviVelCreateScreen passes null for both when given only a
   * company. The keys are still put, so ValviVelCreateModule finds them present and turns the null
   * into an empty Maybe.
   */
  public static ValviVelCreateFragment newInstance(CompanyEntity companyEntity,
                                                              ValviVelDocumentEntity documentEntity,
                                                              ValviVelDocumentTypeEntity typeEntity) {
    Bundle args = new Bundle();
    args.putSerializable(CompanyEntity.TAG, companyEntity);
    args.putSerializable(KEY_DOCUMENT, documentEntity);
    args.putSerializable(KEY_DOCUMENT_TYPE, typeEntity);
    ValviVelCreateFragment fragment = new ValviVelCreateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected NavigatorHolder getNavigatorHolder() {
    return navigatorHolder;
  }

  /**
   * Binds a new container to the child fragment manager on each call, so child screens live inside
   * this fragment rather than the activity.
   */
  @Override
  protected NavigationContainer getRouter() {
    return new ValviVelNavigationContainer(requireActivity(),
        getChildFragmentManager(),
        R.id.root_e_reporting_create);
  }

  /**
   * With child entries on the back stack, the router goes back one step and false keeps the press
   * inside this flow. Only an empty stack defers to the parent's rule.
   */
  @Override
  public boolean onAllowBackPressed() {
    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
      router.back();
      return false;
    }
    return super.onAllowBackPressed();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelCreateViewModel.class);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.init();
  }
}
