package tv.galsania.paint.struct.base;

/**
 * isError() groups ResultError and RequestFailure; isNotNew() groups Init and Old.
 */
public enum Status {

    Status_Init,
    Status_Fetching,
    Status_Old,
    Status_Success,
    Status_ResultError,
    Status_Empty,
    Status_RequestFailure

}
