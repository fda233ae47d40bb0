/*
 * Parses a balance-query reply. Parse splits the data through BaseParser for the CheckCashResult
 * doc type and reads it with a running offset: code and message first. Only on SUCCESSCODE does it
 * go on to account id, pay key, remaining amount, the three Cp fields and the two reserved values.
 * Failures are logged and swallowed, so fields read before a failure stay set.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 
 *  설 명 : 머니 잔액조회 결과 클래스
 *
 */
public class HMParamCheckCashResult extends HMAbstractParamResult {
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String AllelorId = "";
	private String PayKey = "";
	private int RemAmount = 0;
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";

	@Override
	public void Parse(String data) {
		
		ArrayList<String> listPacket = null;
		int nOffset = 0;
		
		try{
			if( data == null || data.length() <= 0 ){
				throw new Exception("Parse error! Check argument.");
			}
			else{
				listPacket = BaseParser(data, HMAbstract.HMDocType.CheckCashResult);
				
				// With fewer than two items the code and message cannot both be read.
				if( listPacket == null || listPacket.size() < 2 ){
					throw new Exception("Parse error! BaseParser return is null.");
				}
				
				nOffset = 0;
				setResCode(listPacket.get(nOffset++));
				setResMessage(listPacket.get(nOffset++));
				
				// Any other code stops after the message, and the remaining fields keep their
				// earlier values.
				if(getResCode().equals(SUCCESSCODE)) {
					setAllelorId(listPacket.get(nOffset++));
					setPayKey(listPacket.get(nOffset++));
					// The amount sits at offset 4; a non-numeric value makes parseInt throw, and
					// the Cp and reserved fields are then left unread.
					setRemAmount(Integer.parseInt(listPacket.get(nOffset++)));
					
					setCpId(listPacket.get(nOffset++));
					setCpUserId(listPacket.get(nOffset++));
					setCpUserIp(listPacket.get(nOffset++));
					setReserved01(listPacket.get(nOffset++));
					setReserved02(listPacket.get(nOffset++));
				}
			}
		}
		catch (Exception e) {
			logger.fatal("\uc218\uc2e0 \ud328\ud0b7 \ud574\ub3c5 \uc624\ub958", e);
			if( isPrintError() ){
				e.printStackTrace();
			}
		}
		finally{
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
}
