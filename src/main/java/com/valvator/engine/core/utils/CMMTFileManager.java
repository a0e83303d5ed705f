package com.valvator.engine.core.utils;

import com.valvator.engine.core.clients.MMTKernal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Drops the XML to a directory.
 *
 */
public class CMMTFileManager
{
    /**
     * The Constant logger.
     */
    private static final Logger logger = Logger.getLogger(CMMTFileManager.class);

    /**
     * The file path.
     */
    private static String filePath = null;

    /**
     * The flag to indicate whether to drop file or not.
     */
    private static String flag = "false";

    /**
     * Read once at class load. Missing keys keep the defaults: dropping stays off and filePath
     * stays null.
     */
    static
    {
        MMTKernal kernel = MMTKernal.getKernal();
        if (kernel.getProperty("xmldrop.flag") != null)
        {
            flag = kernel.getProperty("xmldrop.flag");
        }
        if (kernel.getProperty("xmldrop.filepath") != null)
        {
            filePath = kernel.getProperty("xmldrop.filepath");
        }
    }

    /**
     * Used to dump the XML to file system.
     *
     * @param fromCity the from city.
     * @param toCity the to city.
     * @param depDate the dep date.
     * @param AVAIL_FARE the supplier.
     * @param payLoad the pay load.
     */
    public void dropXML(String fromCity, String toCity, String depDate, String AVAIL_FARE, Document payLoad)
    {
        try
        {
            // Only the text "true", in any case, turns dropping on. Any other value logs a warning
            // and writes nothing.
            if (flag.equalsIgnoreCase("true"))
            {
                SimpleDateFormat sdt = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HHmmss");
                // filePath is prepended as is. Without a trailing separator, its last part becomes
                // a file-name prefix in the parent folder.
                String filename = AVAIL_FARE + "_" + fromCity + "_" + toCity + "_" + depDate + "_" + sdt.format(new Date()) + ".xml";
                logger.debug("FIle path: " + filePath + filename);

                TransformerFactory tFactory =
                        TransformerFactory.newInstance();
                Transformer transformer = tFactory.newTransformer();

                DOMSource source = new DOMSource(payLoad);
                // Rendering to memory first means a transform failure leaves no partial file
                // behind.
                StreamResult result = new StreamResult(new ByteArrayOutputStream());
                transformer.transform(source, result);

                FileOutputStream fis = new FileOutputStream(resolveDropFile(filename));
                try
                {
                    DataOutputStream dis = new DataOutputStream(fis);

                    // The rendered bytes as they are, so the file holds the XML document alone.
                    dis.write(((ByteArrayOutputStream) result.getOutputStream()).toByteArray());
                    dis.flush();
                    dis.close();
                    fis.flush();
                }
                finally
                {
                    fis.close();
                }
            }
            else
            {
                logger.warn("[Engine Monitor] No file writing for Sabre: " + AVAIL_FARE);
            }
        }
        catch (Exception e)
        {
            PrintException.printExceptioToLogger(logger, e);
            throw new RuntimeException("Unable to convert the XMLDocument to String");
        }
    }

    /**
     * Resolves the file name against the drop folder and makes sure it stays directly inside it.
     *
     * @param filename the file name.
     * @return the file to write.
     * @throws IOException if the name points outside the drop folder.
     */
    private static File resolveDropFile(String filename) throws IOException
    {
        // Canonical form resolves "..", "." and symbolic links before the check below.
        File target = new File(filePath + filename).getCanonicalFile();
        // Adding "_" and taking the parent yields the drop folder itself, so "/data/xml/" gives
        // "/data/xml".
        File dropDir = new File(filePath + "_").getCanonicalFile().getParentFile();
        // Only a file directly inside the drop folder passes. A name containing "../" or a
        // subfolder is refused.
        if (dropDir == null || !dropDir.equals(target.getParentFile()))
        {
            throw new IOException("Invalid file name: " + filename);
        }
        return target;
    }
}
