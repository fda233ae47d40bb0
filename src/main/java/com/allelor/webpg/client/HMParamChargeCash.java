/*
 * Builds and sends a money-charge request. Callers fill the fields through setters and add one or
 * more charge codes with addGiftCard or setGiftCard, then call Send. Send checks that a charge
 * kind is set and that at least one code exists. It then lays the fields out in a fixed order,
 * with the codes as a count followed by number/date pairs, and hands the list to MakePacket and
 * SendSocket. Codes go in and out as copies: setGiftCard and both getGiftCard methods build new
 * HMGiftCard objects, so callers never hold entries of the internal list.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 
 *  설 명 : 머니 충전 파라매터 Class
 *
 */
public class HMParamChargeCash extends HMAbstractParam {
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String MerchantPwd = "";
	private String AllelorId = "";
	private String PayKey = "";
	private HMAbstract.HMChargeKind ChargeKind = null;
	/**
	 * Insertion order is kept, and that is the order in which the codes are written into the
	 * packet.
	 */
	private ArrayList<HMGiftCard> GiftCard = new ArrayList<HMGiftCard>();		// 두개 이상 복수 설정가능
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";
	
	/**
	 * Returns whatever SendSocket returns, or null when a check fails or any exception is thrown;
	 * the exception is logged at fatal level and its stack trace is printed only when isPrintError
	 * is true.
	 */
	@Override
	public String Send(){
		String rtn = null;
		String packet = null;
		ArrayList<String> param = null;
		int nGiftCardCnt = 0;
		HMGiftCard gift = null;
		
		try{
			if( getChargeKind() == null ){
				throw new Exception("ChargeKind is null!!");
			}
			
			// An empty list is refused, so the count written below is always at least 1.
			if( GiftCard == null || GiftCard.size() <= 0 ){
				throw new Exception("Must add GiftCard!!");
			}
			else{
				// 복수가능
				nGiftCardCnt = getGiftQty();
			}

			param = new ArrayList<String>();
			
			// The order of these adds is the packet layout. With two codes the list is password,
			// id, pay key, kind, "2", no1, date1, no2, date2, the three Cp fields and the two
			// reserved values: 14 entries in all.
			param.add(getMerchantPwd());
			param.add(getAllelorId());
			param.add(getPayKey());
			// The constant's toString is what goes on the wire; the charge result parser matches
			// received text against the same toString.
			param.add(getChargeKind().toString());
			param.add(Integer.toString(nGiftCardCnt));
			
			for (int i=0; i < nGiftCardCnt; i++) {
				gift = null;
				gift = GiftCard.get(i);
				
				param.add(gift.getGiftNo());
				param.add(gift.getGiftDate());
			}
			
			param.add(getCpId());
			param.add(getCpUserId());
			param.add(getCpUserIp());
			param.add(getReserved01());
			param.add(getReserved02());
			
			packet = MakePacket(param, HMAbstract.HMDocType.ChargeCash);
			rtn = SendSocket(packet);
		}
		catch (Exception e) {
			rtn = null;
			logger.fatal("\uc804\uc1a1 \ud328\ud0b7 \uc0dd\uc131 \uc624\ub958", e);
			if( isPrintError() ){
				e.printStackTrace();
			}
		}
		finally{
			param = null;
			packet = null;
			gift = null;
		}
		
		return rtn;
	}

	public String getMerchantPwd() {
		return MerchantPwd;
	}

	public void setMerchantPwd(String merchantPwd) {
		MerchantPwd = merchantPwd;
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

	public HMAbstract.HMChargeKind getChargeKind() {
		return ChargeKind;
	}

	public void setChargeKind(HMAbstract.HMChargeKind chargeKind) {
		ChargeKind = chargeKind;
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
	
	/**
	 * 충전코드 갯수
	 * @return
	 */
	public int getGiftQty() {
		return GiftCard == null ? 0 : GiftCard.size();
	}

	/**
	 * Get 충전코드 리스트
	 * @return
	 */
	public ArrayList<HMGiftCard> getGiftCard() {
		ArrayList<HMGiftCard> rtn = new ArrayList<HMGiftCard>();
		
		HMGiftCard gift = null;
		int nCnt = 0;
		
		if( GiftCard != null ){
			nCnt = GiftCard.size();
			
			for(int i=0; i < nCnt; i++){
				gift = null;
				gift = new HMGiftCard();
				gift.setGiftNo(GiftCard.get(i).getGiftNo());
				gift.setGiftDate(GiftCard.get(i).getGiftDate());

				rtn.add(gift);
			}
		}

		gift = null;
		return rtn;
	}
	
	/**
	 * Get 충전코드 by index
	 * @param n
	 * @return
	 */
	public HMGiftCard getGiftCard(int n) {
		// An index past the end yields an empty card rather than an exception; with n = 3 on a
		// two-entry list the test 1 >= 3 fails and both fields stay empty.
		HMGiftCard rtn = new HMGiftCard();
		
		if( GiftCard != null && GiftCard.size() - 1 >= n){
			rtn.setGiftNo(GiftCard.get(n).getGiftNo());
			rtn.setGiftDate(GiftCard.get(n).getGiftDate());
		}

		return rtn;
	}

	/**
	 * Set 충전코드 리스트
	 * @param giftCard
	 */
	public void setGiftCard(ArrayList<HMGiftCard> giftCard) {
		int nCnt = 0;
		HMGiftCard gift = null;
		
		// The old list is dropped, not merged; passing null leaves an empty list, which Send then
		// refuses.
		GiftCard = null;
		GiftCard = new ArrayList<HMGiftCard>();
		
		if( giftCard != null ){
			nCnt = giftCard.size();
			
			for(int i=0; i < nCnt; i++){
				gift = null;
				gift = new HMGiftCard();
				gift.setGiftNo(giftCard.get(i).getGiftNo());
				gift.setGiftDate(giftCard.get(i).getGiftDate());

				GiftCard.add(gift);
			}
		}

		gift = null;
	}
	
	/**
	 * 충전코드 리스트 1개의 정보 넣기
	 * @param giftNo
	 * @param giftDate
	 * @return
	 */
	public boolean addGiftCard(String giftNo, String giftDate) {
		boolean rtn = false;
		
		HMGiftCard gift = null;
		
		// A null or blank number or date is rejected with false and nothing is added; trim is used
		// only for this test, so the values are stored untrimmed.
		if( giftNo != null && !giftNo.trim().equals("") 
				&&  giftDate != null && !giftDate.trim().equals("") ){
			gift = new HMGiftCard(giftNo, giftDate);
			
			if( GiftCard == null ){
				GiftCard = new ArrayList<HMGiftCard>();
			}
			GiftCard.add(gift);
			rtn = true;
			
			gift = null;
		}
		
		return rtn;
	}
}
