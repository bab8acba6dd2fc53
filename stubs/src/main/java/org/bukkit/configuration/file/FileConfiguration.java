// Stand-in for the Bukkit API: a YAML file's top-level keys, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
    private final File file;
    private Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(File file){
        this.file = file;
        if(file.exists()){
            try(Reader in = new FileReader(file)){
                Map<String, Object> loaded = new Yaml().load(in);
                if(loaded != null){
                    values = loaded;
                }
            }catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
    }

    public String getString(String path){
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path){
        // A value that is not a list throws ClassCastException here, where Bukkit gives null; the
        // path is one top-level key, not a dotted path.
        return (List<?>) values.get(path);
    }

    public void set(String path, Object value){
        values.put(path, value);
    }

    public void save(){
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try(Writer out = new FileWriter(file)){
            new Yaml(options).dump(values, out);
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
