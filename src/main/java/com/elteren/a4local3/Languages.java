/*
 * Holds the fixed interface text for one language, chosen only by which constructor overload runs:
 * (String) gives English, (String, int) isiZulu and (String, String) Sesotho, and no argument
 * value is ever read. Each constructor fills the private fields, and callers read them through
 * plain getters. Four fields, info_heading_text, checked, pass_fee_two and pass_heading_two, also
 * have setters, so their text can be replaced after construction while the rest stays as the
 * constructor set it.
 */
package com.elteren.a4local3;

class Languages {
    /**
     * Every field is a display string: pass through pass5 hold the unpaid-passenger warnings, and
     * numbers is set only by the English constructor.
     */
    private String info_heading_text, forr, fee, amount, passengers, calculate, zaka, change, done, pass, pass2, pass3, pass4, pass5, numbers, outstanding, msg2, msg3, checked, pass_fee_two, pass_heading_two;


    /**
     * The initial argument is ignored, and calling the one-argument overload is what selects
     * English. It is the only constructor that sets every field.
     */
    public Languages(String initial) {
        fee = "Taxi fee per passenger";
        amount = "Amount  sent forward:";
        passengers = "For how many passengers:";
        calculate = "Calculate change:";
        zaka = "Money to be received by driver:";
        change = "Total change:";
        done = "Done";
        // There is one warning per count of unpaid passengers, from one to five, and no field
        // covers six or more.
        pass = "There is one passenger that did not pay!";
        pass2 = "There are two passengers that did not pay";
        pass3 = "There are three passengers that did not pay";
        pass4 = "There are four passengers that did not pay";
        pass5 = "There are five passengers that did not pay";
        // Splitting this on commas gives eight count words, with index 0 being one and index 7
        // being eight.
        numbers = "one,two,three,four,five,six,seven,eight";
        outstanding = "There is an outsanding amount!";
        msg2 = "Fill in all the inputs";
        msg3 = "Please fill in the taxi fee per passenger input";
        forr = "for";
        info_heading_text = "Transactions";
        checked = "Taxi fee per passenger is the same for all passengers";
        pass_fee_two = "Second Taxi fee per passanger:";
        pass_heading_two = "Number passengers paying the second Taxi fee per passenger amount:";

    }


    /**
     * Neither argument is read, because the (String, int) signature alone selects isiZulu. This
     * constructor does not assign numbers, so getNumbers returns null on this instance.
     */
    public Languages(String initial, int isiZulu) {

        fee = "Imali yamatekisi umgibeli ngamunye:";
        amount = "Inani athunyelwe phambili:";
        passengers = "Kubagibeli abangaki:";
        calculate = "Bala Ushintsho:";
        zaka = "Imali yemukelwa umshayeli";
        change = "Inguquko ephelele:";
        done = "Kwenziwe";
        pass = "Kukhona umgibeli oyedwa ongakhokhelanga!";
        pass2 = "Kunabagibeli ababili abangakhokhile";
        pass3 = "Kukhona abagibeli abathathu abangakhokhile";
        pass4 = "Kukhona abagibeli abane abangakhokhelanga";
        pass5 = "Kukhona abagibeli abahlanu abangakhokhile";
        outstanding = "Kunesamba esisele!";
        msg2 = "Gcwalisa konke okokufaka";
        msg3 = "Sicela ugcwalise imali yetekisi ngokufakwa kwabagibeli ngakunye";
        forr = "kubagibeli abangu-";
        info_heading_text = "Ukuthengiselana";
        checked = "Imali yamatekisi umgibeli ngamunye iyefana";
        pass_fee_two = "Imali Yesibili Yamatekisi:";
        pass_heading_two = "Abagibeli bezinombolo abakhokha imali yesibili yamatekisi ngenani ngalinye labagibeli:";


    }

    /**
     * Both String arguments are ignored, because this two-String overload alone selects Sesotho.
     * Like the isiZulu constructor, it leaves numbers null.
     */
    public Languages(String lang, String sesotho) {

        fee = "Tefiso ea tekesi ka mopalami e mong le e mong";
        amount = "Palo e romelletsoe pele:";
        passengers = "Bakeng sa bapalami ba bakae:";
        calculate = "Bala liphetoho:";
        zaka = "Chelete e lokelang ho amoheloa ke mokhanni:";
        change = "Kakaretso ea liphetoho:";
        done = "E felile";
        pass = "Ho na le mopalami a le mong ea sa kang a lefa!";
        pass2 = "Ho na le bapalami ba babeli ba sa kang ba lefa";
        pass3 = "Ho na le bapalami ba bararo ba sa kang ba lefa";
        pass4 = "Ho na le bapalami ba bane ba sa kang ba lefa";
        pass5 = "Ho na le bapalami ba bahlano ba sa kang ba lefa";
        outstanding = "Ho na le sekhahla se ikhethileng!";
        msg2 = "Tlatsa likenyelletso tsohle";
        msg3 = "Ka kopo tlatsa litefitso tsa tekesi ka karohano ea baeti";
        forr = "bakeng sa bapalami ba-";
        info_heading_text = "Phetisetso";
        checked = "Litefiso tsa tekesi ka mopalami e mong li tšoana le ho bapalami bohle";
        pass_fee_two = "Tefiso ea tekesi ea bobeli bakeng sa mopalami e mong le e mong:";
        pass_heading_two = "Bapalami ba lipalo ba lefang tefiso ea bobeli ea tekesi ka chelete ea bapalami:";

    }

    public String getInfo_heading_text() {
        return info_heading_text;
    }

    /**
     * Replaces the heading text for this instance only, and no other member of the class reads it.
     */
    public void setInfo_heading_text(String info_heading_text) {
        this.info_heading_text = info_heading_text;
    }

    public String getForr() {
        return forr;
    }

    public String getFee() {
        return fee;
    }

    public String getAmount() {
        return amount;
    }

    public String getPassengers() {
        return passengers;
    }

    public String getCalculate() {
        return calculate;
    }

    public String getZaka() {
        return zaka;
    }

    public String getChange() {
        return change;
    }

    public String getDone() {
        return done;
    }

    public String getPass() {
        return pass;
    }

    public String getPass2() {
        return pass2;
    }

    public String getPass3() {
        return pass3;
    }

    public String getPass4() {
        return pass4;
    }

    public String getPass5() {
        return pass5;
    }

    /**
     * Returns null unless the object came from the one-argument English constructor, so a caller
     * splitting the result needs that overload.
     */
    public String getNumbers() {
        return numbers;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public String getChecked() {
        return checked;
    }

    /**
     * Only four fields have setters, which let callers override the checked text, the second-fee
     * label and the second-fee heading after construction.
     */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getPass_fee_two() {
        return pass_fee_two;
    }

    public void setPass_fee_two(String pass_fee_two) {
        this.pass_fee_two = pass_fee_two;
    }

    public String getPass_heading_two() {
        return pass_heading_two;
    }

    public void setPass_heading_two(String pass_heading_two) {
        this.pass_heading_two = pass_heading_two;
    }


}
