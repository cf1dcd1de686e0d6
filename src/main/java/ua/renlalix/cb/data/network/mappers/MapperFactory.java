package ua.renlalix.cb.data.network.mappers;

/**
 * Creates a new CorporateDataMapper on each get call. The constructor argument order must match
 * the mapper: currency, corporate type, fuel type, prefix string.
 */
public final class MapperFactory implements qa.d_2<CorporateDataMapper> {
  private final vc.a_2<CurrencyMapper> currencyMapperProvider;
  private final vc.a_2<CorporateTypeMapper> corporateTypeMapperProvider;
  private final vc.a_2<FuelTypeMapper> fuelTypeMapperProvider;
  private final vc.a_2<PrefixStringMapper> prefixStringMapperProvider;

  public MapperFactory(
          vc.a_2<CurrencyMapper> currencyMapperProvider,
          vc.a_2<CorporateTypeMapper> corporateTypeMapperProvider,
          vc.a_2<FuelTypeMapper> fuelTypeMapperProvider,
          vc.a_2<PrefixStringMapper> prefixStringMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
    this.corporateTypeMapperProvider = corporateTypeMapperProvider;
    this.fuelTypeMapperProvider = fuelTypeMapperProvider;
    this.prefixStringMapperProvider = prefixStringMapperProvider;
  }

  /**
   * Each provider is read anew on every call, so each mapper gets whatever instances the providers
   * give at that time.
   */
  @Override
  public CorporateDataMapper get() {    return new CorporateDataMapper(currencyMapperProvider.get(), corporateTypeMapperProvider.get(), fuelTypeMapperProvider.get(),
        prefixStringMapperProvider.get());  }

  public static MapperFactory create(
      vc.a_2<CurrencyMapper> currencyMapperProvider,
      vc.a_2<CorporateTypeMapper> corporateTypeMapperProvider,
      vc.a_2<FuelTypeMapper> fuelTypeMapperProvider,
      vc.a_2<PrefixStringMapper> prefixStringMapperProvider) {
    return new MapperFactory(currencyMapperProvider, corporateTypeMapperProvider, fuelTypeMapperProvider, prefixStringMapperProvider);
  }
}
