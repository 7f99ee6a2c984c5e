package dalviLin;

public class DalviLin {

    /**
     * Encoding maps by position: the character at index i here becomes the character at index i of
     * cipherAlphabet, e.g. 'A' to 'T', 'a' to 't', '0' to '9'.
     */
    private String clearAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Must hold exactly the characters of clearAlphabet, each once, so decodeText(encodeText(s))
     * returns s.
     */
    private String cipherAlphabet = "THELARGSWODIMQUCKYBZJNPVXFthelargswodimquckybzjnpvxf9687015342";


    /**
     * Encode a given string with the DalviLin.
     * @param clearText The clear text to encode.
     * @return The encoded text.
     */
    public String encodeText(String clearText) {
        String cipherText = "";
        int clearLetterPos;
        
        for (int i = 0; i < clearText.length(); i++) {
            clearLetterPos = clearAlphabet.indexOf(clearText.charAt(i));
            // Characters outside the alphabet, such as spaces and punctuation, pass through
            // unchanged in both directions.
            if (clearLetterPos != -1) {
                cipherText += cipherAlphabet.charAt(clearLetterPos);
            } else {
                cipherText += clearText.charAt(i);
            }
        }

        return cipherText;
    }


    /**
     * Decode a given string with the DalviLin.
     * @param cipherText The text to decode.
     * @return The decoded text.
     */
    public String decodeText(String cipherText) {
        String clearText = "";
        int cipherLetterPos;

        for (int i = 0; i < cipherText.length(); i++) {
            cipherLetterPos = cipherAlphabet.indexOf(cipherText.charAt(i));
            if (cipherLetterPos != -1) {
                clearText += clearAlphabet.charAt(cipherLetterPos);
            } else {
                clearText += cipherText.charAt(i);
            }
        }

        return clearText;
    }

}
