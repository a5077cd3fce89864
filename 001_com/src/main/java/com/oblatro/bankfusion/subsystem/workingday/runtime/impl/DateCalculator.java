package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IBFDate;
import com.oblatro.bankfusion.subsystem.workingday.IDayRule;
import com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible for calculating working days related functions
 */
public abstract class DateCalculator implements IDateCalculator {
     
    /**
     * The RCS revision information.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";
    /**
     * Used only to report null-date error events and log messages.
     */
    private final static transient Log logger = LogFactory.getLog( DateCalculator.class.getName() );
    private Context context;
    private OperationalLevelInterpreter operationalLevelInterpreter;
    private int operationalLevel;
    /**
     * The rule cache is keyed by DayRuleModel id and the date cache by IBFDate key. Both last as
     * long as this calculator, so rule effects on dates build up across calls.
     */
    private Map rules;
    private Map bfDates;

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     */
    public DateCalculator() {
        super();
    }

    /**
     * @param context
     * @param operationalLevel The operationalLevel to set.
     */
    public DateCalculator(Context context, int operationalLevel) {
        super();
        setContext( context );
        // The no-arg constructor sets neither the context nor the interpreter. Both must be set
        // before any calculation, since getNewBFDate and considerBFDates use them.
        setOperationalLevelInterpreter( OperationalLevelDefaultInterpreter.getInstance() );
        setOperationalLevel( operationalLevel );
    }

    /**
     * @return context.
     */
    protected Context getContext() {
        return context;
    }

    /**
     * @param context The context to set.
     */
    public void setContext( Context context ) {
        this.context = context;
    }

    /**
     * @return operationalLevel.
     */
    protected int getOperationalLevel() {
        return operationalLevel;
    }

    /**
     * @return Returns the appliedRules.
     */
    protected Map getRules() {
        // Created on first use and then reused, so each later call sees entries added by earlier
        // ones.
        if ( rules == null ) { rules = new HashMap(); }

        return rules;
    }

    /**
     * @return Returns a map of BFDates.
     */
    protected Map getBFDates() {
        if ( bfDates == null ) { bfDates = new HashMap(); }

        return bfDates;
    }

    /**
     * This is the user's working level to calculate on
     * @param operationalLevel The operationalLevel to set.
     */
    public void setOperationalLevel( int operationalLevel ) {
        this.operationalLevel = operationalLevel;
    }

    /**
     * @return operationalLevelInterpreter.
     */
    protected OperationalLevelInterpreter getOperationalLevelInterpreter() {
        return operationalLevelInterpreter;
    }

    /**
     * @param operationalLevelInterpreter The operationalLevelInterpreter to set.
     */
    public void setOperationalLevelInterpreter( OperationalLevelInterpreter operationalLevelInterpreter ) {
        this.operationalLevelInterpreter = operationalLevelInterpreter;
    }

    /**
     * Helper method that gets the abstracted BFDate
     * @param date
     * @return gets the abstracted BFDate
     */
    protected IBFDate getBFDate( Date date ) {

        // A date not in the cache comes back as a fresh wrapper at the working-day level, and that
        // wrapper is not stored.
        IBFDate bfDate = getNewBFDate( date );

        // Check if the date has already been considered (indexed by key).
        if ( getBFDates().containsKey( bfDate.getKey() ) ) {
            bfDate = (IBFDate)getBFDates().get( bfDate.getKey() );
        }

        return bfDate;
    }

    /**
     * Helper method that gets a new abstracted BFDate
     * @param date
     * @return gets a new abstracted BFDate
     */
    private IBFDate getNewBFDate( Date date ) {
        // Every new wrapper starts at the interpreter's working-day level; only rules change it
        // later.
        IBFDate bfDate = createNewBFDate();
        bfDate.setDate( date );
        bfDate.setOperationalLevel( getOperationalLevelInterpreter()
                .getWorkingDayLevel() );
        return bfDate;
    }

    /**
     * Implement this method to provide the specific BFDate for the calculator
     * @return
     */
    public abstract IBFDate createNewBFDate();

    /**
     * Helper method that is used to consider a specific BFDate in the list
     * and potentially affect neigbouring bfdates as well
     * @param newBFDate
     * @param profile
     * @param dayRuleModel
     * @param considerFlexibility
     */
    private void considerBFDate( IBFDate newBFDate,
            Profile profile,
            DayRuleModel dayRuleModel,
            boolean considerFlexibility ) {

        // Check if the date has already been considered (indexed by key).
        if ( !getBFDates().containsKey( newBFDate.getKey() ) ) {

            // make sure the date is held in the map
            getBFDates().put( newBFDate.getKey(), newBFDate );
        }

        // Apply the rule (check correctness)
        considerBFDates( newBFDate, newBFDate, considerFlexibility );
    }

    /**
     * Tells system to consider specific dates
     * @param startDate
     * @param endDate - can be null
     */
    private void considerDates( Date startDate, Date endDate ) {
        // A null end date gives a window around startDate alone. Both wrappers are fresh, so the
        // in-place widening in considerBFDates moves no cached date.
        if ( endDate == null ) {
            considerBFDates( getNewBFDate( startDate ), getNewBFDate( startDate ), true );
        } else {
            considerBFDates( getNewBFDate( startDate ), getNewBFDate( endDate ), true );
        }
    }

    /**
     * Helper method that is used to consider BFDates in the list
     * and potentially affect neigbouring bfdates as well
     * @param dateFrom
     * @param dateTo
     * @param considerFlexibility
     */
    private void considerBFDates( IBFDate dateFrom, IBFDate dateTo, boolean considerFlexibility ) {

        IBFDate buffer;
        // Order the ends so dateFrom is the earlier; callers may pass them either way round.
        if ( dateTo.getDate().before( dateFrom.getDate() ) ) {
            buffer = dateTo;
            dateTo = dateFrom;
            dateFrom = buffer;
        }

        // expand somewhat the range to be searched in.
        dateFrom.addDays( -1 * WorkingDaysUtils.getDaysSpan() );
        // Both passed wrappers are shifted in place. With a span of 7, a range from the 10th to
        // the 12th becomes the 3rd to the 19th.
        dateTo.addDays( WorkingDaysUtils.getDaysSpan() );

        // loop on profiles
        Iterator profilesIterator = getContext().getProfiles().iterator();
        // Profiles are walked in context order and rules in profile order. applyRule lets only the
        // first rule stamp a date, so this order decides which level a date keeps.
        Iterator dayRulesIterator = null;
        Profile profile = null;
        DayRuleModel dayRuleModel = null;
        while ( profilesIterator.hasNext() ) {

            profile = (Profile)profilesIterator.next();

            // loop on all rules for current profile
            dayRulesIterator = profile.getDayRules().iterator();
            while ( dayRulesIterator.hasNext() ) {

                dayRuleModel = (DayRuleModel)dayRulesIterator.next();
                considerRule( dateFrom, dateTo, profile, dayRuleModel, considerFlexibility );

            }
        }
    }

    /**
     * Gets a rule from the caches list of rules or creates it
     * @param dayRuleModel
     * @return the rule
     */
    private IDayRule getRule( DayRuleModel dayRuleModel ) {

        // createRule runs at most once per model id for this calculator; later models with the
        // same id reuse the first rule built.
        IDayRule returnRule = null;

        // Check if the rule has already been consider (indexed by id).
        if ( !this.getRules().containsKey( dayRuleModel.getId() ) ) {
            returnRule = createRule( dayRuleModel );
            this.getRules().put( dayRuleModel.getId(), returnRule );
        } else {
            returnRule = (IDayRule)this.getRules().get( dayRuleModel.getId() );
        }

        return returnRule;
    }

    /**
     * Implement this method to provide the specific DayRule for the calculator
     * This is being done in the child-calculator
     * @param dayRuleModel
     * @return
     */
    public abstract IDayRule createRule( DayRuleModel dayRuleModel );

    /**
     * This is the heart of the functional calculation
     * @param from
     * @param to
     * @param profile
     * @param dayRuleModel
     * @param considerFlexibility
     */
    private void considerRule( IBFDate from, IBFDate to, Profile profile, DayRuleModel dayRuleModel,
            boolean considerFlexibility ) {

        // Walks every occurrence of one rule inside the window and stamps the matching dates. The
        // year check below may skip the rule entirely.
        IDayRule dayRule = getRule( dayRuleModel );

        Date applicableDate = from.getDate();
        IBFDate dateWrapper = null;

        // We need to consider the year specification in the rule
        // If it is determined and the range does not fall into that year do not
        // consider the rule
        // If it is not determined, but it is a Holiday, then consider it
        int yearRuleModel = dayRuleModel.getYear();

        /*
         * Correct the year within the rule
         */
        if ( yearRuleModel != -1 ) {
            // The model year is held as an offset from 1900, like Date.getYear(), and -1 means
            // every year; for example 124 becomes 2024.
            yearRuleModel += 1900;
        }

        /*
         * Find out what years we are running into
         */
        int startYear = from.getDate().getYear() + 1900;
        int endYear = to.getDate().getYear() + 1900;

        /*
         * Create a new BFDate
         */
        IBFDate date = getNewBFDate( applicableDate );

        /*
         * Add the day interval
         */
        date.addDays( WorkingDaysUtils.getDaysSpan() );

        /*
         * Get the information out of this date
         */
        int tmpDate = date.getDate().getDate();
        // The reference day is from plus the span, which for a window built by considerDates is
        // the date asked about. getDay() counts 0 for Sunday up to 6 for Saturday.
        int weekend = date.getDate().getDay();
        boolean isHoliday = false;

        /*
         * Find out whether this might be a possible holiday that may have been
         * calculated in different year
         */
        if ( tmpDate == 1
                || tmpDate == 24
                || tmpDate == 25
                || tmpDate == 26
                || weekend == 6
                || weekend == 0 ) {
            isHoliday = true;
        }

        // A rule runs only if its year is the first or last year of the window. A rule without a
        // year runs if the window lies within one year, or if the reference day is the 1st, 24th,
        // 25th or 26th or falls on a weekend. A yearless rule over a window from December into
        // January is skipped when the reference day is a weekday on the 28th.
        if ( yearRuleModel == startYear
                || yearRuleModel == endYear
                || ( ( yearRuleModel == -1 ) && isHoliday )
                || ( ( yearRuleModel == -1 ) && ( startYear == endYear ) ) ) {} else {
            return;
        }

        /*
         * Walk through the list of BFDates
         */
        while ( applicableDate != null ) {

            // firstBetween may return its start date itself, so each match is followed by a move
            // one day past it. Without that move the loop would find the same date again.
            applicableDate = dayRule.firstBetween( applicableDate, to.getDate() );

            // dayRule.getYear() is compared with the raw Date.getYear() value, without the 1900
            // offset. The walk stops at the first match outside that year, and later matches are
            // not visited.
            if ( applicableDate != null
                    && ( ( dayRule.getYear() == -1 ) || applicableDate.getYear() == dayRule.getYear() ) ) {
                dateWrapper = getNewBFDate( applicableDate );

                applicableDate = addDay( applicableDate );

                // Check if the rule has already been consider (indexed by
                // key).
                if ( !getBFDates().containsKey( dateWrapper.getKey() ) ) {
                    getBFDates().put( dateWrapper.getKey(), dateWrapper );
                }

                // Work on the cached instance so its applied-rule and flexibility flags persist
                // for later rules and calls.
                dateWrapper = (IBFDate)getBFDates().get( dateWrapper.getKey() );
                applyRule( dateWrapper, dayRuleModel );

                if ( considerFlexibility ) {
                    considerFlexibilityRule( dateWrapper, profile, dayRuleModel );
                }

            } else {

                break;
            }
        }
    }

    /**
     * Helper method to add a day
     * @param date
     * @return adds a day to the date
     */
    private Date addDay( Date date ) {

        IBFDate d = createNewBFDate();
        d.setDate( date );
        d.addDays( 1 );
        return d.getDate();
    }

    /**
     * @param dateWrapper
     * @param dayRuleModel
     */
    private void applyRule( IBFDate dateWrapper, DayRuleModel dayRuleModel ) {

        // check if the bfdate has not already been affected by a
        // previous rule that has a defined operational level. (hard
        // rule)
        if ( !dateWrapper.hasAppliedRule() ) {

            // apply the rule (check correctness)
            dateWrapper.setAppliedRule( true );

            // apply the operational level
            applyOperationalLevel( dateWrapper, dayRuleModel );
        }
    }

    /**
     * @param dateWrapper
     * @param dayRuleModel
     */
    private void applyOperationalLevel( IBFDate dateWrapper, DayRuleModel dayRuleModel ) {
        // apply the operational level
        if ( dayRuleModel.hasOpLevel() ) {
            // A model without its own level marks the date with the interpreter's non-working
            // level.
            dateWrapper.setOperationalLevel( dayRuleModel.getOpLevel() );
        } else {
            dateWrapper.setOperationalLevel( getOperationalLevelInterpreter()
                    .getNonWorkingDayLevel() );
        }
    }

    /**
     * Helper method to consider flexibility rules and new dates that result
     * from that.
     * @param dateWrapper
     * @param profile
     * @param dayRuleModel
     */
    private void considerFlexibilityRule( IBFDate dateWrapper, Profile profile, DayRuleModel dayRuleModel ) {
        // check if there is some flexibility rule defined
        if ( dayRuleModel.getFlexRule() == null ) { return; }

        // Only a rule that names a non-empty flexibility rule can move a date, and each date is
        // moved at most once.
        if ( dayRuleModel.getFlexRule().length() == 0 ) { return; }

        // assumes we will apply one flexibility rule at most where as in
        // reality we could
        // in theory apply more than one. But the impact is not clear...
        // check the properties again
        if ( dateWrapper.hasConsideredFlexibilityRule() ) { return; }

        // remember the rule have checked out this one.
        dateWrapper.setConsideredFlexibilityRule( true );

        // The flexibility rule is looked up by the name in the day rule model, within the same
        // profile.
        FlexibilityRule flexibilityRule = (FlexibilityRule)profile.getFlexibilityRulesMap().get(
                dayRuleModel.getFlexRule() );

        // walk through its on rules
        Iterator onRulesIterator = flexibilityRule.getOnRules().iterator();
        OnRule onRule = null;
        DayRuleModel onRuleRule = null;
        IDayRule dayRule = null;
        IBFDate oldBFDate = dateWrapper;
        IBFDate newBFDate = null;
        Date newDate = null;

        // Only the first on-rule that matches the date is used; the break below leaves the loop
        // after it.
        while ( onRulesIterator.hasNext() ) {
            onRule = (OnRule)onRulesIterator.next();
            onRuleRule = (DayRuleModel)profile.getDayRulesMap().get( onRule.getRuleId() );
            dayRule = getRule( onRuleRule );

            // check if the on rule applies to the date
            if ( dayRule.isOn( oldBFDate.getDate() ) ) {

                boolean seekingDate = true;
                boolean considerThisNewDate = false;

                // avoid looping too much.
                int flexibleSearches = 0;

                while ( seekingDate ) {
                    // keep looping on days until you find one that
                    // does not have a
                    // previous rule done over it.
                    newDate = flexibilityRule.getFlexibleDateProvider().provideNewDate(
                            oldBFDate.getDate() );

                    // Now, need to get the right one from our
                    // collection, by the key,
                    // so I can mark it correctly.
                    newBFDate = getNewBFDate( newDate );
                    // Each candidate is derived from the previous candidate, not from the original
                    // date, so the search walks outward step by step.
                    oldBFDate = newBFDate;

                    // A candidate is free if it is not cached yet, or is cached without an applied
                    // rule.
                    considerThisNewDate = false;

                    // if similar mark, consider.
                    if ( !getBFDates().containsKey( newBFDate.getKey() ) ) {
                        considerThisNewDate = true;
                    } else {
                        if ( !( (BFDate)getBFDates().get( newBFDate.getKey() ) ).hasAppliedRule() ) {
                            considerThisNewDate = true;
                        }
                    }

                    if ( considerThisNewDate ) {
                        // recurse
                        flexibleSearches++;
                        // Runs the rules over the candidate without flexibility, so a moved date
                        // cannot trigger another move. If a rule claims the candidate there, the
                        // search continues.
                        considerBFDate( newBFDate, profile, onRuleRule, false );

                        // Assert this must be there, otherwise
                        // something has gone horribly wrong.
                        newBFDate = (IBFDate)getBFDates().get( newBFDate.getKey() );

                        // now apply the rule on it..
                        if ( !newBFDate.hasAppliedRule() ) {
                            seekingDate = false;
                            newBFDate.setAppliedRule( true );
                            // The levels are swapped: the candidate takes the original rule's
                            // level, and the original date takes the on-rule's level.
                            applyOperationalLevel( newBFDate, dayRuleModel );
                            applyOperationalLevel( dateWrapper, onRuleRule );

                        }
                        // Only free candidates count toward the limit of five; candidates that
                        // already have a rule are passed over without counting.
                        if ( flexibleSearches == 5 ) {
                            seekingDate = false;
                        }
                    }

                }

                // apply break. It is by definition only able to
                // affect one of those on rule.
                break;

            }
        }

    }

    /**
     * Helper method to check whether an bfdate is a working day or not
     * @param date
     * @return true if working day, false otherwise
     */
    private boolean isWorkingDay( IBFDate date ) {
        // Whether a date is a working day depends on both the user's operational level and the
        // date's own level, as judged by the interpreter.
        return getOperationalLevelInterpreter().isWorkingDay( getOperationalLevel(),
                date.getOperationalLevel() );
    }

    /**
     * Check whether a given date is a working day or not
     * eg isWorkingDay: Sunday (assuming the operational level would be
     * interpreted as a non working day)
     * 
     * @param date -
     *        The date <class>Date</class> to examine.
     * @return true if date is a working day, else false
     */
    public boolean isWorkingDay( Date date ) {

        // Consider the date and dates around it
        considerDates( date, null );

        // The window is built first, so the cached wrapper read here reflects every rule around
        // the date.
        return isWorkingDay( getBFDate( date ) );
    }

    /**
     * Get the working days in a duration that is represented by two dates.
     * Returns 0 if either of the dates is null.
     * 
     * @param dateFrom
     * @param dateTo
     * @return integer - the working days between dates inclusive dateFrom
     *         exclusive dateTo
     */
    public int dateDiffInWorkingDays( Date dateFrom, Date dateTo ) {
        IBFDate date = null;
        IBFDate workingDay = null;
        int workingDays = 0;
        int increment = 1;

        // A null for either date raises an error event, and the result is 0.
        if ( dateTo != null && dateFrom != null ) {
            // Consider the dates and dates around it
            considerDates( dateFrom, dateTo );

            // Reversed dates give the same count as ordered ones, so the result is never negative.
            // The earlier date is counted and the later one is not: the 10th to the 13th checks
            // the 10th, 11th and 12th.
            if ( dateTo.before( dateFrom ) ) {
                date = getNewBFDate( dateTo );
                dateTo = dateFrom;
            } else {
                date = getNewBFDate( dateFrom );
            }

            while ( date.getDate().before( dateTo ) ) {
                workingDay = getBFDate( date.getDate() );

                if ( isWorkingDay( workingDay ) ) {
                    workingDays++;
                }
                date.addDays( increment );
            }
        } else {
            // raise an error event if either of the dates is null
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025, new Object[] { "Null Date passed to calculator" },
                    logger );
        }

        return workingDays;
    }

    /**
     * Returns the 1st working day after the Object Date
     * IF endDate is specified then its the 1st working day between date and
     * endDate inclusive, or null if there is no working day in this range
     * 
     * @param startDate
     * @param endDate - can be null
     * @return the 1st working day after the Object's Date.
     */
    public Date getFirstWorkingDay( Date startDate, Date endDate ) {
        return WorkingDaysUtils.getSomeDate( firstWorkingDay( startDate, endDate, 1 ) );
    }

    /**
     * Helper method to search for the 1st working day.
     * @param startDate - Date to search working day from
     * @param endDate - limit of the search, can be null
     * @param stepSize - direction of the search
     * @return the 1st working day after (or before, for a negative step) the Object's Date.
     */
    private Date firstWorkingDay( Date startDate, Date endDate, int stepSize ) {
        IBFDate counter = null;
        IBFDate counterWrapper = null;
        Date resultDate = null;

        if ( startDate != null ) {
            // The first step comes before the first check, so startDate itself is never returned.
            // With stepSize -1 the search runs backward, and endDate acts as the lower limit.
            counter = getNewBFDate( startDate );

            // Initialize
            // Consider starting from startDate within next x days
            // where x is set by daysSpan
            considerDates( startDate, endDate );

            boolean workingDayFound = false;

            // The loop has no bound of its own. Days beyond the considered window are not cached
            // and carry the working-day level.
            while ( !workingDayFound ) {
                counter.addDays( stepSize );
                counterWrapper = getBFDate( counter.getDate() );

                if ( isWorkingDay( counterWrapper ) ) {
                    // working day found
                    workingDayFound = true;
                    break;
                }
            }

            resultDate = counterWrapper.getDate();

            // if the parameter endDate has been defined then result
            // date needed
            // must be within the endDate parameter
            if ( endDate != null ) {

                boolean outRange = false;

                // The limit is inclusive: a result equal to endDate is kept, and only one strictly
                // beyond it becomes null.
                if ( stepSize < 0 ) {
                    outRange = counterWrapper.getDate().before( endDate );
                } else {
                    outRange = ( counterWrapper.getDate().after( endDate ) );
                }

                // if outside range
                if ( outRange ) {
                    // null value needed
                    resultDate = null;
                }
            }

        } else {
            // raise an error event if the date is null
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025, new Object[] { "Null Date passed to calculator" },
                    logger );
        }
        return WorkingDaysUtils.getSomeDate( resultDate );
    }

    /**
     * Returns the last working day before endDate and not before startDate,
     * or null if there is no working day in this range
     * 
     * @param startDate - can be null
     * @param endDate
     * @return the last working day before endDate.
     */
    public Date getLastWorkingDay( Date startDate, Date endDate ) {
        // The arguments are swapped: the search starts from endDate and walks back toward
        // startDate.
        return WorkingDaysUtils.getSomeDate( firstWorkingDay( endDate, startDate, -1 ) );
    }

    /**
     * Returns the next working day after but not equal to the Object
     * Date
     * 
     * @param startDate
     * @return the next working day after but not equal to the Object's Date.
     */
    public Date getNextWorkingDay( Date startDate ) {
        // date as the start of the period and specifying no limit
        // (i.e. null) as the end date of the period (of course add +1
        // on the starting date to make sure its not the same date -
        // handled by firstWorkingDay anyway)
        return WorkingDaysUtils.getSomeDate( firstWorkingDay( startDate, null, 1 ) );
    }

    /**
     * Return a new date that represents the start date plus or
     * minus period, optionally replaced by a working day.
     * If the period code is not recognised, no date is calculated.
     * 
     * @param startDate the start date
     * @param periodCode string representation of a Calendar Unit, that is, D
     *        (for day), W (for week), M (for month) or Y (for year)
     * @param periodUnit signed int representing the period for the code and
     *        the date.
     * @param replacementOption negative for the previous working day, positive
     *        for the next working day, zero for no replacement
     * @return the resulting date.
     */
    public Date getWorkingDay( Date startDate, String periodCode, int periodUnit, int replacementOption ) {

        Date returnDate = null;
        IBFDate workingDay = null;

        if ( startDate != null ) {

            workingDay = getNewBFDate( startDate );

            // A periodCode other than D, W, M or Y leaves returnDate null.
            if ( periodCode.equalsIgnoreCase( "D" ) ) {
                returnDate = workingDay.addDay( periodUnit );
            } else if ( periodCode.equalsIgnoreCase( "W" ) ) {
                returnDate = workingDay.addWeek( periodUnit );
            } else if ( periodCode.equalsIgnoreCase( "M" ) ) {
                returnDate = workingDay.addMonth( periodUnit );
            } else if ( periodCode.equalsIgnoreCase( "Y" ) ) {
                returnDate = workingDay.addYear( periodUnit );
            }

            // Replacement moves strictly past the computed date, so even a working date is
            // replaced by the next or previous one.
            if ( replacementOption < 0 ) {
                returnDate = getPreviousWorkingDay( returnDate );
            } else if ( replacementOption > 0 ) {
                returnDate = getNextWorkingDay( returnDate );
            }
        }
        // else return null

        return WorkingDaysUtils.getSomeDate( returnDate );
    }

    /**
     * Returns the previous working day before the Object Date
     * 
     * @param startDate
     * @return the previous working day before the Object's Date.
     */
    public Date getPreviousWorkingDay( Date startDate ) {
        // date as the start of the period and specifying no limit
        // (i.e. null) as the end date of the period (of course subtract
        // -1 on the starting date to make sure its not the same date -
        // handled by firstWorkingDay anyway)
        return WorkingDaysUtils.getSomeDate( firstWorkingDay( startDate, null, -1 ) );
    }

    /**
     * To get the result Date for addition of n working days to a Date
     * 
     * @param startDate
     * @param numOfDays
     * @return the resulting date.
     */

    public Date addWorkingDaystoDate( Date startDate, int numOfDays ) {

        // Formatted on every call, but logged only when startDate is null.
        String nullDateMsg = BankFusionMessages.getInstance().getFormattedEventMessage(
                11500136, null, null, true );

        IBFDate workingDay = null;
        IBFDate startDateWrapper = null;
        IBFDate startDateWrapper1 = null;
        Date finalDate = null;

        if ( startDate != null ) {

            workingDay = getNewBFDate( startDate );
            startDateWrapper1 = getNewBFDate( startDate );

            int incrementCounter = 1;
            // This is start plus numOfDays calendar days and only bounds the window to consider.
            // The walk below may run past it into the extra span, or beyond.
            startDateWrapper1.addDays( numOfDays );

            if ( numOfDays < 0 ) {
                // Negative counts walk backward: -3 steps back one day at a time until three
                // working days are counted.
                incrementCounter = -( incrementCounter );
                numOfDays = Math.abs( numOfDays );
            }

            int addWorkingDays = 0;

            considerDates( startDate, startDateWrapper1.getDate() );

            while ( addWorkingDays < numOfDays ) {

                // Each step comes before its check, so the start date itself is never counted.
                workingDay.addDays( incrementCounter );
                startDateWrapper = getBFDate( workingDay.getDate() );

                if ( isWorkingDay( startDateWrapper ) ) {

                    addWorkingDays++;
                }
            }

            // With zero days the loop never runs and startDateWrapper stays null. startDate is
            // then returned unchanged, whether it is a working day or not.
            if ( numOfDays == 0 ) {

                finalDate = startDate;

            } else {

                finalDate = startDateWrapper.getDate();

            }
        } else {

            logger.error( nullDateMsg );

        }
        return WorkingDaysUtils.getSomeDate( finalDate );
    }

    /**
     * Return the derived working day from a preferred date.
     * The replacementOption indicates replace with the next working day for a
     * positive value, the previous working day for a negative value or the
     * preferred date itself for a zero value.
     * 
     * @param preferredDate a date the is used
     * @param replacementOption a signed int indicating whether the next or
     *        previous working day is returned.
     * @return the next working day if replacementOption is a positive value,
     *         the previous working day for a
     *         negative value or the preferred date itself for zero.
     */
    public Date deriveWorkingDay( Date preferredDate, int replacementOption ) {
        Date returnDate = null;

        if ( preferredDate != null ) {
            if ( replacementOption < 0 ) {
                returnDate = getPreviousWorkingDay( preferredDate );
            } else if ( replacementOption > 0 ) {
                returnDate = getNextWorkingDay( preferredDate );
            } else {
                returnDate = preferredDate;
            }
        }
        return WorkingDaysUtils.getSomeDate( returnDate );
    }

    /**
     * Returns the last working date for a certain day of the week
     * between beginDate and endDate, or null if there is no such date.
     * 
     * @param beginDate
     * @param endDate
     * @param dayOfWeek
     * @return
     */
    public Date getLastWorkingDateForDayOfWeek( Date beginDate, Date endDate, int dayOfWeek ) {

        // Starts at the last working day before endDate and steps back through working days until
        // the weekday matches. The loop has no lower bound; a result before beginDate is turned
        // into null afterward.
        Date theDate = getLastWorkingDay( beginDate, endDate );
        IBFDate basicWorkingDay = null;
        do {

            if ( theDate == null ) {
                break;
            }

            // Get the basic day.
            basicWorkingDay = getNewBFDate( theDate );

            // dayOfWeek is compared by its absolute value, as in the first-date search.
            if ( basicWorkingDay.dayOfWeek() == Math.abs( dayOfWeek ) ) {
                break;
            } else {
                theDate = getPreviousWorkingDay( theDate );
                basicWorkingDay = getNewBFDate( theDate );
            }
        } while ( true );

        if ( theDate != null ) {
            // if theDate falls before beginDate then re-set theDate
            // to null
            if ( theDate.before( beginDate ) ) {
                theDate = null;
            }
        }

        return WorkingDaysUtils.getSomeDate( theDate );
    }

    /**
     * Returns the first working date for a certain day of the week
     * between beginDate and endDate, or null if there is no such date.
     * 
     * @param beginDate
     * @param endDate
     * @param dayOfWeek
     * @return
     */

    public Date getFirstWorkingDateForDayOfWeek( Date beginDate, Date endDate, int dayOfWeek ) {

        // Mirror of the last-date search, stepping forward; endDate is applied only after a match
        // is found.
        Date theDate = getFirstWorkingDay( beginDate, endDate );
        IBFDate basicWorkingDay = null;
        do {

            if ( theDate == null ) {
                break;
            }

            // Get the basic working day.
            basicWorkingDay = getNewBFDate( theDate );

            // Math.abs lets a negative day number, as used by DayOfWeekRule, match the same
            // weekday.
            if ( basicWorkingDay.dayOfWeek() == Math.abs( dayOfWeek ) ) {
                break;
            } else {
                theDate = getNextWorkingDay( theDate );

                // Get the basic working day.
                basicWorkingDay = getNewBFDate( theDate );
            }
        } while ( true );

        if ( theDate != null ) {
            // if theDate falls beyond endDate then re-set theDate to
            // null
            if ( theDate.after( endDate ) ) {
                theDate = null;
            }
        }

        return WorkingDaysUtils.getSomeDate( theDate );

    }
}
