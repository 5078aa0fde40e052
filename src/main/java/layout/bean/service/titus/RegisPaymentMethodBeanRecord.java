/*
 * Translates a RegisPaymentMethodBean to the regispaymentmethod@newservice layout and back,
 * copying all 20 fields under matching string keys in the same order each way. A field added to
 * the bean needs a line in each method here. Without it, the new value is dropped on write and
 * left at its default on read.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts RegisPaymentMethodBean to and from a record of regispaymentmethod@newservice.
 */
public class RegisPaymentMethodBeanRecord {

	/**
	 * Creates a new Record per call; the bean is only read, never changed.
	 */
	public static Record getRecord(RegisPaymentMethodBean bean) {
		Record rec = new Record("regispaymentmethod@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("serviceType", bean.getServiceType());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("typeOfPayment", bean.getTypeOfPayment());
		rec.set("addressType", bean.getAddressType());
		rec.set("address", bean.getAddress());
		rec.set("tumbon", bean.getTumbon());
		rec.set("zipCode", bean.getZipCode());
		rec.set("accountNo", bean.getAccountNo());
		rec.set("bankCode", bean.getBankCode());
		rec.set("accountName", bean.getAccountName());
		rec.set("bankBranch", bean.getBankBranch());
		rec.set("accountType", bean.getAccountType());
		rec.set("receiverType", bean.getReceiverType());
		rec.set("transferToNB", bean.getTransferToNB());
		rec.set("payType", bean.getPayType());
		rec.set("cancelRate", bean.getCancelRate());
		rec.set("surrenderRate", bean.getSurrenderRate());
		return rec;
	}

	/**
	 * Passes each rec.get result straight to its setter. Whatever the record yields, blanks
	 * included, replaces the default; nothing is skipped or trimmed.
	 */
	public static RegisPaymentMethodBean getRegisPaymentMethodBean(Record rec) {
		RegisPaymentMethodBean bean = RegisPaymentMethodBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setServiceType(rec.get("serviceType"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setTypeOfPayment(rec.get("typeOfPayment"));
		bean.setAddressType(rec.get("addressType"));
		bean.setAddress(rec.get("address"));
		bean.setTumbon(rec.get("tumbon"));
		bean.setZipCode(rec.get("zipCode"));
		bean.setAccountNo(rec.get("accountNo"));
		bean.setBankCode(rec.get("bankCode"));
		bean.setAccountName(rec.get("accountName"));
		bean.setBankBranch(rec.get("bankBranch"));
		bean.setAccountType(rec.get("accountType"));
		bean.setReceiverType(rec.get("receiverType"));
		bean.setTransferToNB(rec.get("transferToNB"));
		bean.setPayType(rec.get("payType"));
		bean.setCancelRate(rec.get("cancelRate"));
		bean.setSurrenderRate(rec.get("surrenderRate"));
		return bean;
	}
}
