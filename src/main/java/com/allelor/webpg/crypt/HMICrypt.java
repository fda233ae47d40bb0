/*
 * Contract for every cipher: set the key and IV, then call Encrypt or Decrypt on strings.
 * CryptType lists the two kinds, PLAIN and TDES.
 */
package com.allelor.webpg.crypt;

public interface HMICrypt {
	public enum CryptType {
		PLAIN {
	        public String toString() {
	            return "PLAIN";
	        }
	    }, TDES {
	        public String toString() {
	            return "TDES";
	        }
	    }
	}
	
	String Encrypt(String data);
	String Decrypt(String data);
	
	void setKey(String key);
	void setIv(String iv);
	
	boolean isPrintError();
	void setPrintError(boolean printError); 
	
}
