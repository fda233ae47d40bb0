package com.allelor.webpg.util;

import java.util.Base64;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Base64 encoding of the encrypted packet body, as crypt/HMTripleDes sends and reads it.
 */
public class HMBase64Utils {

	private static Logger logger = LogManager.getLogger(HMBase64Utils.class);

	/**
	 * 바이트 배열을 Base64 문자열로 변환
	 * 실패 시 null 반환
	 */
	public static String base64Encode(byte[] data) {
		String rtn = null;
		try {
			rtn = Base64.getEncoder().encodeToString(data);
		} catch (Exception e) {
			rtn = null;
			logger.warn("Base64 encoding failed", e);
		}
		return rtn;
	}

	/**
	 * Base64 문자열을 바이트 배열로 변환
	 * 실패 시 null 반환
	 */
	public static byte[] base64Decode(String data) {
		byte[] rtn = null;
		try {
			rtn = Base64.getDecoder().decode(data);
		} catch (Exception e) {
			rtn = null;
			logger.warn("Base64 decoding failed", e);
		}
		return rtn;
	}
}
