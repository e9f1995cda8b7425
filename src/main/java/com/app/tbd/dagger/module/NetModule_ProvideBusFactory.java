/*
 * Supplies the Otto Bus binding for Dagger: get() delegates to NetModule.provideBus and turns a
 * null result into a NullPointerException with the given message, and create wraps the
 * constructor.
 */
package com.app.tbd.dagger.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory: each get() calls the module again; the component caches it.
 */
public final class NetModule_ProvideBusFactory implements Factory<Bus> {
  private final NetModule module;

  public NetModule_ProvideBusFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public Bus get() {  
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(NetModule module) {  
    return new NetModule_ProvideBusFactory(module);
  }
}
