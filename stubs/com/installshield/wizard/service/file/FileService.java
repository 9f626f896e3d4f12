// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.service.file;

/**
 * The file service; the beans only hand it on.
 */
public class FileService
{
}
