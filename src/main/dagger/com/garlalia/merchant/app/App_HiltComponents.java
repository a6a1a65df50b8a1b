/*
 * Declares the Dagger component tree that Hilt uses for this app: a root singleton component plus
 * nested subcomponents for retained-activity, activity, fragment, view, view-with-fragment,
 * view-model and service lifetimes. A child can be created only through a Builder that its parent
 * binds in one of the small builder modules at the end. Creation therefore runs from SingletonC to
 * ActivityRetainedC to ActivityC to FragmentC, with ViewModelC, ServiceC, ViewC and
 * ViewWithFragmentC branching off their parents. Injector interfaces listed on a component give
 * Android classes their inject methods. View-model key and binds modules are split between
 * ActivityRetainedC and ViewModelC, so both lists must change together.
 */
package com.garlalia.merchant.app;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.garlalia.merchant.TestActivity_GeneratedInjector;
import com.garlalia.merchant.di.DBModule;
import com.garlalia.merchant.di.NetworkModule;
import com.garlalia.merchant.di.OSSModule;
import com.garlalia.merchant.view.approval.ApprovalSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.approval.ContractApproveActivity_GeneratedInjector;
import com.garlalia.merchant.view.approval.OrderApproveActivity_GeneratedInjector;
import com.garlalia.merchant.view.approval.PayplanApproveActivity_GeneratedInjector;
import com.garlalia.merchant.view.approval.list.ApprovalListActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueDetailActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueDistListActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueDistSelectActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueHomeActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueMyListActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueMyStuListActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.ClueSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddActivity_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddBasicFragment_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddContactFragment_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddEduFragment_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddExtFragment_GeneratedInjector;
import com.garlalia.merchant.view.clue.add.ClueAddWorkFragment_GeneratedInjector;
import com.garlalia.merchant.view.contract.ContractHomeActivity_GeneratedInjector;
import com.garlalia.merchant.view.contract.ContractListActivity_GeneratedInjector;
import com.garlalia.merchant.view.contract.ContractSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity_GeneratedInjector;
import com.garlalia.merchant.view.follow.FollowAddActivity_GeneratedInjector;
import com.garlalia.merchant.view.follow.FollowListActivity_GeneratedInjector;
import com.garlalia.merchant.view.home.ContactsDetailActivity_GeneratedInjector;
import com.garlalia.merchant.view.home.ContactsPageFragment_GeneratedInjector;
import com.garlalia.merchant.view.home.ContactsSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.home.MainActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.AuthFaceIDActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.AuthTouchIDActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.ForgotPwdActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.LoginActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.QuickLoginActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.SetPatternLockActivity_GeneratedInjector;
import com.garlalia.merchant.view.login.SplashActivity_GeneratedInjector;
import com.garlalia.merchant.view.openclass.ClassStageListActivity_GeneratedInjector;
import com.garlalia.merchant.view.openclass.ClassStageSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.ApplyInvoicingActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.OrderListActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.OrderPayActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.OrderSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.OrderStopActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.PayCodeActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.add.AddOrderActivity_GeneratedInjector;
import com.garlalia.merchant.view.order.detail.OrderDetailActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.ClassStuListActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.MyStuListActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.SelectClassActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.SelectProjectActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.StuDetailActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.StuSearchActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.StudentHomeActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.action.CheckWorkActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.action.ExamChangeActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.action.SelectEmployeeActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.action.SelectProjectSimpleActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.action.TransferStuActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.AttendClassActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.ExamPayActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.ExamResultActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.PrintExamTicketActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.RegExamActivity_GeneratedInjector;
import com.garlalia.merchant.view.stu.project.SignServiceActivity_GeneratedInjector;
import com.garlalia.merchant.view.wode.SettingActivity_GeneratedInjector;
import com.garlalia.merchant.view.wode.UpdatePhoneActivity_GeneratedInjector;
import com.garlalia.merchant.view.wode.UpdatePwdActivity_GeneratedInjector;
import com.garlalia.merchant.view.wode.UserInfoActivity_GeneratedInjector;
import com.garlalia.merchant.view.wode.VersionInfoActivity_GeneratedInjector;
import com.garlalia.merchant.viewmodel.TestVM_HiltModules;
import com.garlalia.merchant.viewmodel.approval.ApprovalDetailVM_HiltModules;
import com.garlalia.merchant.viewmodel.approval.ApprovalListVM_HiltModules;
import com.garlalia.merchant.viewmodel.approval.ApprovalSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueAddVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueDistSelectVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueDistVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueHomeVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueMyStuVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueMyVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.clue.ClueStuDetailVM_HiltModules;
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM_HiltModules;
import com.garlalia.merchant.viewmodel.contract.ContractHomeVM_HiltModules;
import com.garlalia.merchant.viewmodel.contract.ContractListVM_HiltModules;
import com.garlalia.merchant.viewmodel.contract.ContractSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.follow.FollowAddVM_HiltModules;
import com.garlalia.merchant.viewmodel.follow.FollowListVM_HiltModules;
import com.garlalia.merchant.viewmodel.home.ContactsSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.home.MainVM_HiltModules;
import com.garlalia.merchant.viewmodel.login.ForgotPwdVM_HiltModules;
import com.garlalia.merchant.viewmodel.login.LoginVM_HiltModules;
import com.garlalia.merchant.viewmodel.login.QuickLoginVM_HiltModules;
import com.garlalia.merchant.viewmodel.login.SplashVM_HiltModules;
import com.garlalia.merchant.viewmodel.openclass.ClassStageListVM_HiltModules;
import com.garlalia.merchant.viewmodel.openclass.ClassStageSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.AddOrderVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.OrderDetailVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.OrderListVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.OrderPayVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.OrderSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.order.OrderStopVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.AttendClassVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.CheckWorkVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.ClassStuListVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.ExamChangeVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.MyStuListVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.SelectClassVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.SelectEmployeeVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.SelectProjectVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.SignServiceVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.StuExamVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.StuHomeVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.StuSearchVM_HiltModules;
import com.garlalia.merchant.viewmodel.stu.TransferStuVM_HiltModules;
import com.garlalia.merchant.viewmodel.wode.UpdatePhoneVM_HiltModules;
import com.garlalia.merchant.viewmodel.wode.UpdatePwdVM_HiltModules;
import com.garlalia.merchant.viewmodel.wode.UserInfoVM_HiltModules;
import com.garlalia.merchant.viewmodel.wode.VersionInfoVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested component types and builder modules. Dagger reads the
 * annotations on the nested abstract classes and builds concrete implementations from them, so no
 * instance of this outer class is ever needed.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder cannot be instantiated; everything useful here is a static nested type.
   */
  private App_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder contract that Hilt's view component manager calls to create this subcomponent.
     * ViewWithFragmentCBuilderModule binds it to Hilt's builder type, so the manager, which knows
     * only ViewWithFragmentComponentBuilder, can obtain it from FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class}
  )
  @FragmentScoped
  public abstract static class FragmentC implements ClueAddBasicFragment_GeneratedInjector,
      ClueAddContactFragment_GeneratedInjector, ClueAddEduFragment_GeneratedInjector,
      ClueAddExtFragment_GeneratedInjector, ClueAddWorkFragment_GeneratedInjector,
      ContactsPageFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder that FragmentComponentManager reaches through ActivityC's
    // FragmentComponentBuilderEntryPoint. Hilt passes the fragment instance in before calling
    // build.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule. ActivityC exposes it to the view
     * component manager through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddOrderVM_HiltModules.BindsModule.class,
          ApprovalDetailVM_HiltModules.BindsModule.class,
          ApprovalListVM_HiltModules.BindsModule.class,
          ApprovalSearchVM_HiltModules.BindsModule.class,
          AttendClassVM_HiltModules.BindsModule.class,
          CheckWorkVM_HiltModules.BindsModule.class,
          ClassStageListVM_HiltModules.BindsModule.class,
          ClassStageSearchVM_HiltModules.BindsModule.class,
          ClassStuListVM_HiltModules.BindsModule.class,
          ClueAddVM_HiltModules.BindsModule.class,
          ClueDistSelectVM_HiltModules.BindsModule.class,
          ClueDistVM_HiltModules.BindsModule.class,
          ClueHomeVM_HiltModules.BindsModule.class,
          ClueMyStuVM_HiltModules.BindsModule.class,
          ClueMyVM_HiltModules.BindsModule.class,
          ClueSearchVM_HiltModules.BindsModule.class,
          ClueStuDetailVM_HiltModules.BindsModule.class,
          ContactsSearchVM_HiltModules.BindsModule.class,
          ContractDetailVM_HiltModules.BindsModule.class,
          ContractHomeVM_HiltModules.BindsModule.class,
          ContractListVM_HiltModules.BindsModule.class,
          ContractSearchVM_HiltModules.BindsModule.class,
          ExamChangeVM_HiltModules.BindsModule.class,
          FollowAddVM_HiltModules.BindsModule.class,
          FollowListVM_HiltModules.BindsModule.class,
          ForgotPwdVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginVM_HiltModules.BindsModule.class,
          MainVM_HiltModules.BindsModule.class,
          MyStuListVM_HiltModules.BindsModule.class,
          OrderDetailVM_HiltModules.BindsModule.class,
          OrderListVM_HiltModules.BindsModule.class,
          OrderPayVM_HiltModules.BindsModule.class,
          OrderSearchVM_HiltModules.BindsModule.class,
          OrderStopVM_HiltModules.BindsModule.class,
          QuickLoginVM_HiltModules.BindsModule.class,
          SelectClassVM_HiltModules.BindsModule.class,
          SelectEmployeeVM_HiltModules.BindsModule.class,
          SelectProjectVM_HiltModules.BindsModule.class,
          SignServiceVM_HiltModules.BindsModule.class,
          SplashVM_HiltModules.BindsModule.class,
          StuExamVM_HiltModules.BindsModule.class,
          StuHomeVM_HiltModules.BindsModule.class,
          StuSearchVM_HiltModules.BindsModule.class,
          TestVM_HiltModules.BindsModule.class,
          TransferStuVM_HiltModules.BindsModule.class,
          UpdatePhoneVM_HiltModules.BindsModule.class,
          UpdatePwdVM_HiltModules.BindsModule.class,
          UserInfoVM_HiltModules.BindsModule.class,
          VersionInfoVM_HiltModules.BindsModule.class}
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder that HiltViewModelFactory obtains from the retained component. Hilt passes the view
    // model's SavedStateHandle in before build, so every view model gets its own subcomponent
    // instance and its own handle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DBModule.class,
          NetworkModule.class,
          OSSModule.class}
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Activity-lifetime component, created from ActivityRetainedC for each activity instance. Each
   * activity injector interface contributes that activity's inject method, so a newly injected
   * activity must be listed here. The FragmentC and ViewC builder modules make those children
   * available, and the matching entry points are how the fragment and view managers get their
   * builders. The default view-model factory modules and the creator entry point let activities
   * obtain Hilt's view-model factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class}
  )
  @ActivityScoped
  public abstract static class ActivityC implements TestActivity_GeneratedInjector,
      ApprovalSearchActivity_GeneratedInjector, ContractApproveActivity_GeneratedInjector,
      OrderApproveActivity_GeneratedInjector, PayplanApproveActivity_GeneratedInjector,
      ApprovalListActivity_GeneratedInjector, ClueDetailActivity_GeneratedInjector,
      ClueDistListActivity_GeneratedInjector, ClueDistSelectActivity_GeneratedInjector,
      ClueHomeActivity_GeneratedInjector, ClueMyListActivity_GeneratedInjector,
      ClueMyStuListActivity_GeneratedInjector, ClueSearchActivity_GeneratedInjector,
      ClueAddActivity_GeneratedInjector, ContractHomeActivity_GeneratedInjector,
      ContractListActivity_GeneratedInjector, ContractSearchActivity_GeneratedInjector,
      ContractDetailActivity_GeneratedInjector, FollowAddActivity_GeneratedInjector,
      FollowListActivity_GeneratedInjector, ContactsDetailActivity_GeneratedInjector,
      ContactsSearchActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      AuthFaceIDActivity_GeneratedInjector, AuthTouchIDActivity_GeneratedInjector,
      ForgotPwdActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
      QuickLoginActivity_GeneratedInjector, SetPatternLockActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, ClassStageListActivity_GeneratedInjector,
      ClassStageSearchActivity_GeneratedInjector, ApplyInvoicingActivity_GeneratedInjector,
      OrderListActivity_GeneratedInjector, OrderPayActivity_GeneratedInjector,
      OrderSearchActivity_GeneratedInjector, OrderStopActivity_GeneratedInjector,
      PayCodeActivity_GeneratedInjector, AddOrderActivity_GeneratedInjector,
      OrderDetailActivity_GeneratedInjector, ClassStuListActivity_GeneratedInjector,
      MyStuListActivity_GeneratedInjector, SelectClassActivity_GeneratedInjector,
      SelectProjectActivity_GeneratedInjector, StuDetailActivity_GeneratedInjector,
      StuSearchActivity_GeneratedInjector, StudentHomeActivity_GeneratedInjector,
      CheckWorkActivity_GeneratedInjector, ExamChangeActivity_GeneratedInjector,
      SelectEmployeeActivity_GeneratedInjector, SelectProjectSimpleActivity_GeneratedInjector,
      TransferStuActivity_GeneratedInjector, AttendClassActivity_GeneratedInjector,
      ExamPayActivity_GeneratedInjector, ExamResultActivity_GeneratedInjector,
      PrintExamTicketActivity_GeneratedInjector, RegExamActivity_GeneratedInjector,
      SignServiceActivity_GeneratedInjector, SettingActivity_GeneratedInjector,
      UpdatePhoneActivity_GeneratedInjector, UpdatePwdActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector, VersionInfoActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Retrieved by ActivityComponentManager through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint. Hilt passes the activity into it before build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service-lifetime component, a direct child of SingletonC through ServiceCBuilderModule. No
   * service injector interface is listed on it, so it has no inject method for any particular
   * service class.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder reached by ServiceComponentManager through SingletonC's
     * ServiceComponentBuilderEntryPoint. The service instance is passed in before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddOrderVM_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ApprovalDetailVM_HiltModules.KeyModule.class,
          ApprovalListVM_HiltModules.KeyModule.class,
          ApprovalSearchVM_HiltModules.KeyModule.class,
          AttendClassVM_HiltModules.KeyModule.class,
          CheckWorkVM_HiltModules.KeyModule.class,
          ClassStageListVM_HiltModules.KeyModule.class,
          ClassStageSearchVM_HiltModules.KeyModule.class,
          ClassStuListVM_HiltModules.KeyModule.class,
          ClueAddVM_HiltModules.KeyModule.class,
          ClueDistSelectVM_HiltModules.KeyModule.class,
          ClueDistVM_HiltModules.KeyModule.class,
          ClueHomeVM_HiltModules.KeyModule.class,
          ClueMyStuVM_HiltModules.KeyModule.class,
          ClueMyVM_HiltModules.KeyModule.class,
          ClueSearchVM_HiltModules.KeyModule.class,
          ClueStuDetailVM_HiltModules.KeyModule.class,
          ContactsSearchVM_HiltModules.KeyModule.class,
          ContractDetailVM_HiltModules.KeyModule.class,
          ContractHomeVM_HiltModules.KeyModule.class,
          ContractListVM_HiltModules.KeyModule.class,
          ContractSearchVM_HiltModules.KeyModule.class,
          ExamChangeVM_HiltModules.KeyModule.class,
          FollowAddVM_HiltModules.KeyModule.class,
          FollowListVM_HiltModules.KeyModule.class,
          ForgotPwdVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginVM_HiltModules.KeyModule.class,
          MainVM_HiltModules.KeyModule.class,
          MyStuListVM_HiltModules.KeyModule.class,
          OrderDetailVM_HiltModules.KeyModule.class,
          OrderListVM_HiltModules.KeyModule.class,
          OrderPayVM_HiltModules.KeyModule.class,
          OrderSearchVM_HiltModules.KeyModule.class,
          OrderStopVM_HiltModules.KeyModule.class,
          QuickLoginVM_HiltModules.KeyModule.class,
          SelectClassVM_HiltModules.KeyModule.class,
          SelectEmployeeVM_HiltModules.KeyModule.class,
          SelectProjectVM_HiltModules.KeyModule.class,
          SignServiceVM_HiltModules.KeyModule.class,
          SplashVM_HiltModules.KeyModule.class,
          StuExamVM_HiltModules.KeyModule.class,
          StuHomeVM_HiltModules.KeyModule.class,
          StuSearchVM_HiltModules.KeyModule.class,
          TestVM_HiltModules.KeyModule.class,
          TransferStuVM_HiltModules.KeyModule.class,
          UpdatePhoneVM_HiltModules.KeyModule.class,
          UpdatePwdVM_HiltModules.KeyModule.class,
          UserInfoVM_HiltModules.KeyModule.class,
          VersionInfoVM_HiltModules.KeyModule.class}
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC exposes this builder through the retained-component builder entry point, and
    // Hilt's retained component manager uses it to create the retained component that sits behind
    // an activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent of whichever component installs this module, here
   * FragmentC, which makes the child's Builder injectable in that parent.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes that Builder under Hilt's ViewWithFragmentComponentBuilder type, the one
     * ViewComponentManager requests. Without this binding, FragmentC's builder entry point would
     * have nothing to return and the Dagger build would fail.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, the only component here that installs this module.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request the plain Hilt builder type while Dagger supplies
     * FragmentC's own Builder; without it, ActivityC's FragmentComponentBuilderEntryPoint would
     * lack a binding.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so activity-context views resolve activity-scoped objects
   * but nothing from any fragment.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewC's Builder to ViewComponentBuilder, which ActivityC's
     * ViewComponentBuilderEntryPoint hands to the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC rather than ActivityC, so a view model's
   * dependencies never include objects that die with an activity recreation.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view-model factory request ViewModelComponentBuilder and receive ViewModelC's
     * Builder, which it uses to build one ViewModelC per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so each recreated activity gets a fresh
   * ActivityC under the same retained parent.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC's Builder to ActivityComponentBuilder, the type ActivityComponentManager
     * obtains through ActivityRetainedC's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Makes ServiceC a direct child of SingletonC, so service-scoped objects can depend on singleton
   * bindings but on nothing activity-related.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's Builder as ServiceComponentBuilder for SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the top of the activity branch of the tree.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the retained component's Builder to ActivityRetainedComponentBuilder, the type
     * SingletonC's retained-component builder entry point returns; removing it cuts off every
     * activity, fragment, view and view-model component below.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }
}
