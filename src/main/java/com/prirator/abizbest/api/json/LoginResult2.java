package com.prirator.abizbest.api.json;

/**
 * Flat reply of the sync login: the same retCode, userId, memberId, comName and comStatus keys as
 * LoginResult.ResultData, without the envelope.
 */
public class LoginResult2 extends LoginResult.ResultData {
}
