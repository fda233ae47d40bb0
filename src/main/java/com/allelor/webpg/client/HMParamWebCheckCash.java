/*
 * Assembles the outgoing WebCheckCash request. Send collects the merchant, product, callback, date
 * and CP user fields into an ordered string list, fixes the server charset, and passes the list to
 * the inherited MakePacket. Setters only store values, with no validation, so any field left unset
 * goes out as its empty-string or zero default.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class HMParamWebCheckCash extends HMAbstractParam{

	private Logger logger = LogManager.getLogger(this.getClass());
	private String MerchantPwd = "";	
	/**
	 * Sent as decimal text via Integer.toString, so 1000 becomes "1000"; negative values are not
	 * rejected.
	 */
	private int ProdAdmount = 0;
	private String Product = "";
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";
	private String ReturnUrl = "";
	private String CurrentDate = "";
	private String ExpireDate = "";

	public HMParamWebCheckCash() {
	}

	@Override
	public String Send() {
		String rtn = null;
		ArrayList<String> param = null;
		try {
			// List position is the wire order, which differs from the field order: ReturnUrl and
			// both dates come before the three Cp fields, and the two reserved values come last.
			param = new ArrayList<String>();
			param.add(getMerchantPwd());
			param.add(Integer.toString(getProdAdmount()));
			param.add(getProduct());
			param.add(getReturnUrl());
			param.add(getCurrentDate());
			param.add(getExpireDate());
			param.add(getCpId());
			param.add(getCpUserId());
			param.add(getCpUserIp());
			param.add(getReserved01());
			param.add(getReserved02());
			// Assigned on every Send, so any earlier ServerCharSet value is replaced before the
			// packet is built.
			this.ServerCharSet = WebPgServerCharSet;
			rtn = MakePacket(param, HMAbstract.HMDocType.WebCheckCash);	
		} catch (Exception e) {
			// A null return is the caller's only failure signal; the exception is logged at fatal
			// level and printed only when the print-error flag is on.
			rtn = null;
			logger.fatal("전송 패킷 생성 오류",e);
			if(isPrintError()){
				e.printStackTrace();
			}	
		}finally{
			param = null;
		}
		return rtn;
	}

	public String getMerchantPwd() {
		return MerchantPwd;
	}

	public void setMerchantPwd(String merchantPwd) {
		MerchantPwd = merchantPwd;
	}

	public int getProdAdmount() {
		return ProdAdmount;
	}

	public void setProdAdmount(int prodAdmount) {
		ProdAdmount = prodAdmount;
	}

	public String getProduct() {
		return Product;
	}

	public void setProduct(String product) {
		Product = product;
	}

	public String getCpId() {
		return CpId;
	}

	public void setCpId(String cpId) {
		CpId = cpId;
	}

	public String getCpUserId() {
		return CpUserId;
	}

	public void setCpUserId(String cpUserId) {
		CpUserId = cpUserId;
	}

	public String getCpUserIp() {
		return CpUserIp;
	}

	public void setCpUserIp(String cpUserIp) {
		CpUserIp = cpUserIp;
	}

	public String getReturnUrl() {
		return ReturnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		ReturnUrl = returnUrl;
	}

	public String getCurrentDate() {
		return CurrentDate;
	}

	public void setCurrentDate(String currentDate) {
		CurrentDate = currentDate;
	}

	public String getExpireDate() {
		return ExpireDate;
	}

	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}
	
	
}
