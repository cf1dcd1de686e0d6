/*
 * Dagger factory that supplies CorporateDataMapper instances despite its generic name. Each get
 * call builds a new mapper from four providers, and create only stores those providers.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapperFactory implements Factory<CorporateDataMapper> {
  private final Provider<CurrencyMapper> currencyMapperProvider;
  private final Provider<CorporateTypeMapper> corporateTypeMapperProvider;
  private final Provider<FuelTypeMapper> fuelTypeMapperProvider;
  private final Provider<PrefixStringMapper> prefixStringMapperProvider;

  public MapperFactory(
          Provider<CurrencyMapper> currencyMapperProvider,
          Provider<CorporateTypeMapper> corporateTypeMapperProvider,
          Provider<FuelTypeMapper> fuelTypeMapperProvider,
          Provider<PrefixStringMapper> prefixStringMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
    this.corporateTypeMapperProvider = corporateTypeMapperProvider;
    this.fuelTypeMapperProvider = fuelTypeMapperProvider;
    this.prefixStringMapperProvider = prefixStringMapperProvider;
  }

  /**
   * The providers are asked on every call, in the constructor's parameter order: currency,
   * corporate type, fuel type, prefix. Because the four types differ, any mismatch with the
   * CorporateDataMapper constructor fails at compile time rather than at runtime.
   */
  @Override
  public CorporateDataMapper get() {    return new CorporateDataMapper(currencyMapperProvider.get(), corporateTypeMapperProvider.get(), fuelTypeMapperProvider.get(),
        prefixStringMapperProvider.get());  }

  /**
   * Only wraps the providers; no CorporateDataMapper exists until get is called.
   */
  public static MapperFactory create(
      Provider<CurrencyMapper> currencyMapperProvider,
      Provider<CorporateTypeMapper> corporateTypeMapperProvider,
      Provider<FuelTypeMapper> fuelTypeMapperProvider,
      Provider<PrefixStringMapper> prefixStringMapperProvider) {
    return new MapperFactory(currencyMapperProvider, corporateTypeMapperProvider, fuelTypeMapperProvider, prefixStringMapperProvider);
  }
}
