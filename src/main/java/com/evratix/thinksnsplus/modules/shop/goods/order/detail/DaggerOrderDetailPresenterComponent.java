package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerOrderDetailPresenterComponent implements OrderDetailPresenterComponent {
  private final AppComponent appComponent;

  private final OrderDetailPresenterModule orderDetailPresenterModule;

  private DaggerOrderDetailPresenterComponent(OrderDetailPresenterModule orderDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderDetailPresenterModule = orderDetailPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderDetailPresenter createOrderDetailPresenter() {
    // Each inject call builds a new presenter with its own ShopRepository.
    return injectOrderDetailPresenter(new OrderDetailPresenter(orderDetailPresenterModule.provideView(),
        new ShopRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()))));
  }

  @CanIgnoreReturnValue
  private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
    // The context is set before setup runs; the dynamic repository comes after both.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(OrderDetailActivity injectData) {
    BaseActivity_MembersInjector.injectPresenter(injectData, createOrderDetailPresenter());
  }

  public static final class Builder {
    private OrderDetailPresenterModule orderDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailPresenterModule(OrderDetailPresenterModule orderDetailPresenterModule) {
      this.orderDetailPresenterModule = Preconditions.checkNotNull(orderDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the app component are required. build throws if either was never given,
     * and each setter rejects null.
     */
    public OrderDetailPresenterComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailPresenterModule, OrderDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailPresenterComponent(orderDetailPresenterModule, appComponent);
    }
  }
}
