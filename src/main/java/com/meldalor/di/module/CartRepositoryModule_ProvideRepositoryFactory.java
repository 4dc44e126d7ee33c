/*
 * Produces the cart repository by giving CartRepositoryModule.provideRepository a cache factory, a
 * bet controller and two coupon storages. Each comes from a provider that is read when get() runs.
 * A null repository is turned into a NullPointerException. proxyProvideRepository makes the same
 * call for values already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.repository.contract.ICartRepository;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartRepositoryModule_ProvideRepositoryFactory implements Factory<ICartRepository> {
  private final CartRepositoryModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * The coupon storage and the saved storage have the same type, Storage<CouponItemVO>, so only
   * argument position keeps them apart: the coupon storage is third and the saved storage fourth
   * in every signature here.
   */
  private final Provider<Storage<CouponItemVO>> couponStorageProvider;

  private final Provider<Storage<CouponItemVO>> savedStorageProvider;

  public CartRepositoryModule_ProvideRepositoryFactory(CartRepositoryModule module,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<IBetController> betControllerProvider,
      Provider<Storage<CouponItemVO>> couponStorageProvider,
      Provider<Storage<CouponItemVO>> savedStorageProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.betControllerProvider = betControllerProvider;
    this.couponStorageProvider = couponStorageProvider;
    this.savedStorageProvider = savedStorageProvider;
  }

  /**
   * Resolves the cache factory, the bet controller, the coupon storage and the saved storage in
   * that order, then null-checks what the module returns.
   */
  @Override
  public ICartRepository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(cacheFactoryProvider.get(), betControllerProvider.get(), couponStorageProvider.get(), savedStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartRepositoryModule_ProvideRepositoryFactory create(CartRepositoryModule module,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<IBetController> betControllerProvider,
      Provider<Storage<CouponItemVO>> couponStorageProvider,
      Provider<Storage<CouponItemVO>> savedStorageProvider) {
    return new CartRepositoryModule_ProvideRepositoryFactory(module, cacheFactoryProvider, betControllerProvider, couponStorageProvider, savedStorageProvider);
  }

  /**
   * Takes resolved values directly; the two storages must be passed in the same third and fourth
   * order as in get().
   */
  public static ICartRepository proxyProvideRepository(CartRepositoryModule instance,
      ICacheFactory cacheFactory, IBetController betController,
      Storage<CouponItemVO> couponStorage, Storage<CouponItemVO> savedStorage) {
    return Preconditions.checkNotNull(
        instance.provideRepository(cacheFactory, betController, couponStorage, savedStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
