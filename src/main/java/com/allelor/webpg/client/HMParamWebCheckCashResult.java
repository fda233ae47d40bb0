/*
 * Decodes the WebCheckCash reply. Parse passes the raw text to the inherited BaseParser and walks
 * the returned list with a running offset. It copies the result code and message first and, only
 * for the success code, the fourteen payment fields after them. Errors are logged, not thrown, so
 * callers must check the result code: when parsing stops early, fields keep their defaults or
 * earlier values.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class HMParamWebCheckCashResult extends HMAbstractParamResult {

	private Logger logger = LogManager.getLogger(this.getClass());
	private String AllelorId = "";
	private String PayKey = "";
	/**
	 * This field, ProdAdmount and Amount are filled by Integer.parseInt, so a non-numeric entry
	 * such as "1,000" throws NumberFormatException and ends the parse.
	 */
	private int RemAmount = 0;
	private int Amount = 0;
	private int ProdAdmount = 0;
	private String Product = "";
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";
	private String ReturnUrl = "";
	private String CurrentDate = "";
	private String ExpireDate = "";

	public HMParamWebCheckCashResult() {
	}

	@Override
	public void Parse(String data) {
		ArrayList<String> listPacket = null;
		int nOffset = 0;
		try {
			// Null or empty input is turned into an exception so it takes the same logging path as
			// a parse failure, with no field changed.
			if (data == null || data.length() <= 0) {
				throw new Exception("Parse error! Check argument.");
			} else {
				listPacket = BaseParser(data, HMAbstract.HMDocType.WebCheckCashResult);
				// Two entries are the minimum because the code and message are read
				// unconditionally.
				if (listPacket == null || listPacket.size() < 2) {
					throw new Exception("Parse error! BaseParser return is null.");
				} else {
					setResCode(listPacket.get(nOffset++));
					setResMessage(listPacket.get(nOffset++));
					// A success reply needs 16 entries: offsets 0 and 1, then 2 to 15 in this
					// order, with ProdAdmount read before Amount. With only 10 entries, the get at
					// offset 10 throws, so AllelorId through CurrentDate are set and the rest stay
					// unchanged.
					if (getResCode().equals(SUCCESSCODE)) {
						setAllelorId(listPacket.get(nOffset++));
						setPayKey(listPacket.get(nOffset++));
						setRemAmount(Integer.parseInt(listPacket.get(nOffset++)));
						setProdAdmount(Integer.parseInt(listPacket.get(nOffset++)));
						setAmount(Integer.parseInt(listPacket.get(nOffset++)));
						setProduct(listPacket.get(nOffset++));
						setReturnUrl(listPacket.get(nOffset++));
						setCurrentDate(listPacket.get(nOffset++));
						setExpireDate(listPacket.get(nOffset++));
						setCpId(listPacket.get(nOffset++));
						setCpUserId(listPacket.get(nOffset++));
						setCpUserIp(listPacket.get(nOffset++));
						setReserved01(listPacket.get(nOffset++));
						setReserved02(listPacket.get(nOffset++));
					}
				}
			}
		} catch (Exception e) {
			logger.fatal("수신 패킷 해독 오류", e);
			if (isPrintError()) {
				e.printStackTrace();
			}
		} finally {
			listPacket = null;
		}
	}

	public String getAllelorId() {
		return AllelorId;
	}

	public void setAllelorId(String allelorId) {
		AllelorId = allelorId;
	}

	public String getPayKey() {
		return PayKey;
	}

	public void setPayKey(String payKey) {
		PayKey = payKey;
	}

	public int getRemAmount() {
		return RemAmount;
	}

	public void setRemAmount(int remAmount) {
		RemAmount = remAmount;
	}

	public int getAmount() {
		return Amount;
	}

	public void setAmount(int amount) {
		Amount = amount;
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
