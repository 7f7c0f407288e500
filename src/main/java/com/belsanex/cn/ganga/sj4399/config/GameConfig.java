/*
 * Loads the GameConfig singleton from a bundled resource on first request. readConfigBytes pulls
 * the whole resource into an IPW buffer, which getInstance passes through IBH.decodeXorVB1 with
 * argument 7 and then parses with IPR. Any failure is caught and printed, so callers always get a
 * non-null instance, possibly still holding defaults.
 */
package com.belsanex.cn.ganga.sj4399.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class GameConfig {

    /**
     * Created before parsing starts, so a failed load still caches an instance, and later calls
     * never retry the read.
     */
    private static GameConfig instance = null;
    public String token = "";
    public int orientation = 0;
    public int popLogoStyle;
    public int popWinPosition;
    public static GameConfig getInstance(){
        if(instance == null) {
            instance = new GameConfig();
            try {
                IPW rb = readConfigBytes();
                // If readConfigBytes returned null, this dereference throws, and the catch below
                // leaves every field at its default.
                byte[] decoded = IBH.decodeXorVB1(rb.toByteArray(), 7);
                IPR br = new IPR(decoded);
                // A header mismatch aborts before any field is assigned. A failure later in
                // parsing keeps the fields already read.
                if(br.readI32() != 0x89090901)
                    throw new Exception();
                // Fields are read in a fixed order: token, then three single-byte values.
                // Reordering these reads would shift every later field.
                instance.token = br.readUTF8AsStringWithLength(2);
                instance.orientation = br.readI8();
                instance.popLogoStyle = br.readI8();
                instance.popWinPosition = br.readI8();
            } catch (Throwable e) {
                (new Exception("don't find the necessary configuration file")).printStackTrace();
            }
        }
        return instance;
    }

    private static IPW readConfigBytes(){

        InputStream f = null;
        try{
            // A missing resource makes this null, so the read below throws and the method falls
            // through to return null.
            f = GameConfig.class.getResourceAsStream(IR.Base()+new String(path.path));
            IPW bw = new IPW();

            byte[] buffer = new byte[1024];
            int count = -1;
            // Copies until read reports end of stream (-1). A zero-length read just writes nothing
            // and loops again.
            while((count=f.read(buffer, 0, buffer.length))>=0)
                bw.write(buffer, 0, count);
            return bw;
        }catch(Throwable e){
        }finally{
            if(f!=null)
                try{ f.close(); }catch(Throwable e){}
        }
        return null;
    }
}
