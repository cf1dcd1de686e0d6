/*
 * Converts in both directions between a list of invoice products and the list of service lines
 * sent over the network, and hands each line's VAT conversion to the injected InvoiceVatMapper.
 * Output order follows input order, and an empty list gives an empty list.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.core.entity.InvoiceVatEntity;
import ua.renlalix.cb.data.network.request.InvoiceServiceResponse;

public class InvoiceServiceListRequestMapper extends Converter<List<InvoiceProductEntity>, List<InvoiceServiceResponse>> {

	/**
	 * Used by both directions: map calls its reverseMap to get an int rate, and reverseMap calls
	 * its map to rebuild a VAT entity.
	 */
	private final InvoiceVatMapper invoiceVatMapper;

	public InvoiceServiceListRequestMapper(InvoiceVatMapper invoiceVatMapper) {
		this.invoiceVatMapper = invoiceVatMapper;
	}

	@Override
	public List<InvoiceServiceResponse> map(List<InvoiceProductEntity> productList) {
		List<InvoiceServiceResponse> responseList = new ArrayList<>();
		// The index is advanced inside the loop: both numbering fields are 1-based
		for (int i = 0; i < productList.size(); ) {
			InvoiceProductEntity product = productList.get(i);
			int vatRate = invoiceVatMapper.reverseMap(product.getVat());
			// Java evaluates arguments left to right, so ++i runs before the second argument reads
			// i. The product at index 0 becomes line "1","1", and the one at index 2 becomes
			// "3","3". The same increment also advances the loop.
			InvoiceServiceResponse service = new InvoiceServiceResponse(
					String.valueOf(++i),
					String.valueOf(i),
                    product.getCode(),
					product.getName(),
					product.getQuantity(),
					product.getUnits(),
					product.getPrice(),
					product.getAmount(),
                    vatRate
			);
			responseList.add(service);
		}
		return responseList;
	}

	@Override
	public List<InvoiceProductEntity> reverseMap(List<InvoiceServiceResponse> serviceResponseList) {
		List<InvoiceProductEntity> productList = new ArrayList<>();
		for (int i = 0; i < serviceResponseList.size(); i++) {
			InvoiceServiceResponse serviceResponse = serviceResponseList.get(i);
			InvoiceVatEntity vatEntity = invoiceVatMapper.map(serviceResponse.getVat());
			InvoiceProductEntity product = new InvoiceProductEntity(
					serviceResponse.getName(),
					serviceResponse.getCodeUKTZED(),
					serviceResponse.getUnit(),
					serviceResponse.getAmount(),
					vatEntity,
					serviceResponse.getPrice()
			);
			productList.add(product);
		}
		return productList;
	}
}
