package com.allelor.webpg;

/**
 * WebPG 결과 전문에 대한 처리 모듈의 규격을 정의한 인터페이스 메소드
 * Abstract로 구현되는 매개자용 Parser 클래스는 아래 정의되어 있는 메소드를 구현 및 오버라이드 해야 함
 * 각 전문에서는 Abstract 클래스에서 제공하는 메소드를 이용하여 최소 기능만 구현하도록 함
 *
 */
public interface HMIParamResult {
	
	/**
	 * WebPG의 전송 결과 전문을 파싱함
	 * 공통 처리는 BaseParser() 메소드를 이용하여 중복을 줄이도록 구현
	 * @param resPacket 결과 전문
	 */
	public void Parse(String resPacket);	
	
	
	/**
	 * 에러 메시지 출력 여부
	 * @return 에러 메시지 출력 여부, 출력 = true, 미출력 = false
	 */	
	public boolean isPrintError();
	
	/**
	 * 에러 메시지 출력 설정 메소드
	 * @param printError 에러 메시지 출력 설정
	 */
	public void setPrintError(boolean printError);

		
	/**
	 * 핫키 설정 메소드
	 * @param cryptKey 설정할 핫키
	 */
	public void setCryptKey(String cryptKey);
	
	public void setCryptIv(String cryptIv);
	
	
	/**
	 * WebPG 리턴 결과 코드 리턴
	 * @return WebPG 리턴 결과 코드
	 */
	public String getResCode();
	
	/**
	 * WebPG 리턴 결과 코드 설정 메소드
	 * @param resCode WebPG 리턴 결과 코드
	 */
	public void setResCode(String resCode);
	
	/**
	 * WebPG 리턴 결과 메시지 리턴
	 * @return WebPG 리턴 결과 메시지
	 */
	public String getResMessage();
	
	/**
	 * WebPG 리턴 결과 메시지 설정 메소드
	 * @param resMessage WebPG 리턴 결과 메시지
	 */
	public void setResMessage(String resMessage);
	
	/**
	 * WebPG에서 사용한 MerchantId 리턴
	 * @return WebPG에서 사용한 MerchantId
	 */
	public String getMerchantId();
	
	/**
	 * WebPG에서 사용한 MerchantId 설정 메소드
	 * @param merchantId WebPG에서 사용한 MerchantId
	 */
	public void setMerchantId(String merchantId);		
	
	public String getReserved01();
	public void setReserved01(String reserved01);	
	
	public String getReserved02();
	public void setReserved02(String reserved02);	
	
}
