package com.galtevia.amuseadjacentbusiness.bean;

/**
 * Reply of the Juhe SMS gateway: error_code 0 means the text was sent.
 */
public class JuheResult {
    private String reason;
    private int error_code;
}
