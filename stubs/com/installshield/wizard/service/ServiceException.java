// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.service;

/**
 * A service that is missing or failed.
 */
public class ServiceException extends Exception
{
    public ServiceException( String message ) { super( message ); }
}
