/*
 * Holds a three-level region tree in which provinces contain cities and cities contain regions.
 * Each level supplies its picker label through getPickerViewText and carries an is_choose
 * selection flag. Each level is a non-static inner class of the level above, so every node keeps
 * an implicit reference to its enclosing instance.
 */
package com.pelsaren.dfyc.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

public class DistrictBean implements Serializable {

    public ArrayList<Province> bigs;

    /**
     * Province is a Serializable inner class, so serializing any Province, City or Region also
     * writes its enclosing instances, up to the whole DistrictBean with all its provinces.
     */
    public class Province implements IPickerViewData, Serializable {
        /**
         * id : 110000
         * pid : 0
         * level : 1
         * code : 110000
         * name : 北京市
         * simple : 北京
         * sort : 0
         */

        public String id;
        public String pid;
        public String level;
        public String code;
        public String name;
        public String simple;
        public String sort;
        /**
         * items : [{"id":"110100","pid":"110000","level":"2","code":"110100","name":"北京市","simple":"北京市","sort":"0"}]
         */

        public ArrayList<City> items;
        public boolean is_choose;

        /**
         * Provinces show the simple name in the picker, while cities and regions show name.
         */
        @Override
        public String getPickerViewText() {
            return simple;
        }

        public class City implements IPickerViewData, Serializable {
            /**
             * id : 110100
             * pid : 110000
             * level : 2
             * code : 110100
             * name : 北京市
             * simple : 北京市
             * sort : 0
             */

            public String id;
            public String pid;
            public String level;
            public String code;
            public String name;
            public String simple;
            public String sort;
            /**
             * id : 110101
             * pid : 110100
             * level : 3
             * code : 110101
             * name : 东城区
             * simple : 东城
             * sort : 0
             */

            public ArrayList<Region> items;
            public boolean is_choose;

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * Region has no children field, so the tree never goes below three levels.
             */
            public class Region implements IPickerViewData, Serializable {
                public String id;
                public String pid;
                public String level;
                public String code;
                public String name;
                public String simple;
                public String sort;
                public boolean is_choose;

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }

}
